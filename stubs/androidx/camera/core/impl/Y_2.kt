// Stand-in for CameraX's minified androidx.camera.core.impl.Y_2 (Observable): a removes an observer,
// b fetches the current data, e adds an observer that is called on the executor.
package androidx.camera.core.impl

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

interface Y_2 {
    fun a(observer: X_2)

    fun b(): ListenableFuture<*>

    fun e(executor: Executor, observer: X_2)
}
