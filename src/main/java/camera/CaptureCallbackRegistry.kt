package camera

import android.util.ArrayMap
import androidx.camera.core.impl.CameraCaptureCallback
import java.util.concurrent.Executor

/** The capture callbacks of a session, and the executor each one runs on. */
class CaptureCallbackRegistry {
    @JvmField
    val callbacks: HashSet<CameraCaptureCallback> = HashSet()

    @JvmField
    val executors: ArrayMap<CameraCaptureCallback, Executor> = ArrayMap()
}
