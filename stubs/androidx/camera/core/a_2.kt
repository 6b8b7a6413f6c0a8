// Stands in for CameraX's shrunk init task (the runnable CameraX.initInternal posts to its camera
// executor): it completes the completer with the served CameraX's initialisation.
package androidx.camera.core

import android.content.Context
import androidx.concurrent.futures.j_2
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import java.util.concurrent.Executor

/**
 * Completes [completer] once [cameraX] is initialised (or fails to be), on [executor]; [startMs]
 * is when the initialisation began.
 */
class a_2(
    private val cameraX: b_2,
    private val context: Context,
    private val executor: Executor,
    private val completer: j_2,
    private val startMs: Long
) : Runnable {
    override fun run() {
        Futures.addCallback(cameraX.j, object : FutureCallback<Void?> {
            override fun onSuccess(result: Void?) {
                completer.b(null)
            }

            override fun onFailure(t: Throwable) {
                completer.d(t)
            }
        }, executor)
    }
}
