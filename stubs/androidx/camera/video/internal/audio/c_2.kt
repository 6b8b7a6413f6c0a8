// Stands in for CameraX's AudioSource release task under its shrunk name, handing on to the served AudioSource.release().
package androidx.camera.video.internal.audio

import androidx.concurrent.futures.CallbackToFutureAdapter
import futures.Futures

/**
 * Releases the audio source of [audioSource] and completes [completer] when it is released.
 */
class c_2(
    private val audioSource: e_2,
    private val completer: CallbackToFutureAdapter.Completer<Any?>
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        Futures.propagate(false, audioSource.source.release() as com.google.common.util.concurrent.ListenableFuture<Any?>, completer, audioSource.a)
    }
}
