package camera

import androidx.concurrent.futures.j_2

/** Applies a zoom ratio to the camera. */
interface ZoomApplier {
    /** Applies [ratio]; [completer] is completed once the camera runs at it. */
    fun applyZoom(ratio: Float, completer: j_2)
}
