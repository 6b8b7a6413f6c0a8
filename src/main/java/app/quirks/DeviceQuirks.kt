package app.quirks

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks

/**
 * The quirks of this device, held in a CameraX [Quirks] list.
 */
object DeviceQuirks {
    @JvmField
    val quirks: QuirkList = QuirkList(Quirks(ArrayList()))

    /** Looks quirks up by type. */
    class QuirkList(private val quirks: Quirks) {
        fun <T : Quirk> find(type: Class<T>): T? = quirks.get(type)
    }
}
