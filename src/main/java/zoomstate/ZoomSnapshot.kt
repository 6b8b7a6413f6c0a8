package zoomstate

import camera.ZoomStateHolder

/** A camera's zoom state as it was when copied. */
class ZoomSnapshot(@JvmField val zoomRatio: Float) {
    companion object {
        /** The current state of [state]. */
        @JvmStatic
        fun copyOf(state: ZoomStateHolder): ZoomSnapshot = ZoomSnapshot(state.zoomRatio)
    }
}
