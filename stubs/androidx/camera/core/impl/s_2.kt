// Stand-in for CameraX's minified CameraControlInternal (androidx.camera.core.impl.s_2), with the members
// that app.core.wrapper.AbstractAdapter forwards to, under their shrunk names: C addInteropConfig,
// s0 clearInteropConfig, R addZslConfig, a0 clearZslConfig, L setFlashMode, F setZoomRatio,
// J the sensor rectangle, S submitStillCaptureRequests, b0 startFocusAndMetering.
package androidx.camera.core.impl

import android.graphics.Rect
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import com.google.common.util.concurrent.ListenableFuture

interface s_2 {
    fun C(config: Config)

    fun s0()

    fun R(builder: SessionConfig.Builder)

    fun a0()

    fun L(mode: Int)

    fun F(ratio: Float): ListenableFuture<Void>

    fun J(): Rect

    fun S(requests: ArrayList<*>, mode: Int, type: Int): ListenableFuture<List<Void>>

    fun b0(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult>
}
