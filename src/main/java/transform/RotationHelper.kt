package transform

import android.graphics.Rect

/**
 * Constants of the rotation of camera outputs.
 */
object RotationHelper {
    /** The crop rectangle of an output that is not cropped. */
    @JvmField
    val DEFAULT_RECT: Rect = Rect()
}
