package app.dispatch

import android.graphics.drawable.Drawable

/**
 * Holds a drawable shown pressed and the reset that is pending to put it back at rest.
 */
class PressedStateHolder(
    @JvmField var drawable: Drawable?
) {
    @JvmField
    var pendingReset: Runnable? = null

    companion object {
        /** The drawable state of a view at rest: no state flags. */
        @JvmField
        val RESTING_STATE: IntArray = IntArray(0)
    }
}
