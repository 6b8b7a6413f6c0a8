package zoom

import androidx.lifecycle.MutableLiveData
import camera.CaptureControl
import camera.ZoomApplier
import camera.ZoomStateHolder
import zoomstate.ZoomSnapshot

/**
 * The zoom of a camera: [zoomState] holds the current ratio, [zoomImpl] applies a ratio while the
 * camera is active, [cameraControl] is refreshed after, and each new state is posted to
 * [liveZoomState].
 */
class ZoomController(
    @JvmField val zoomState: ZoomStateHolder,
    @JvmField val zoomImpl: ZoomApplier,
    @JvmField val cameraControl: CaptureControl,
) {
    /** Whether the camera is open; the zoom requests of an inactive camera fail. */
    @Volatile
    @JvmField
    var isActive: Boolean = false

    /** The posted zoom states, for observers on the main thread. */
    val liveZoomState: MutableLiveData<ZoomSnapshot> = MutableLiveData()

    /** Posts [snapshot] as the current zoom state. */
    fun postZoomState(snapshot: ZoomSnapshot) {
        liveZoomState.postValue(snapshot)
    }
}
