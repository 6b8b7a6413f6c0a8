// Stand-in for the minified members of CameraX's Camera reached for its zoom: c its camera info,
// t0 that info's zoom, n() the zoom state, d() its current value, a() the maximum zoom ratio.
package androidx.camera.core

import androidx.lifecycle.LiveData

val Camera.c: CameraInfoRef
    get() = CameraInfoRef(cameraInfo)

/** The info of a camera. */
class CameraInfoRef(info: CameraInfo) {
    @JvmField
    val t0: ZoomRef = ZoomRef(info)
}

/** The zoom of a camera. */
class ZoomRef(private val info: CameraInfo) {
    fun n(): ZoomStateRef = ZoomStateRef(info.zoomState)
}

/** The zoom state, as it changes. */
class ZoomStateRef(private val state: LiveData<ZoomState>) {
    fun d(): ZoomValueRef? = state.value?.let { ZoomValueRef(it) }
}

/** One zoom state. */
class ZoomValueRef(private val state: ZoomState) {
    fun a(): Float = state.maxZoomRatio
}
