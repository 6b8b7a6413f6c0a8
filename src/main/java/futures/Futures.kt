package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/**
 * Helpers for futures.
 */
object Futures {
    /**
     * Completes [completer] with the outcome of [future] once it is done, on [executor]. When
     * [propagateCancellation] is true, cancelling the completer's future also cancels [future].
     */
    @JvmStatic
    fun <V> propagate(
        propagateCancellation: Boolean,
        future: ListenableFuture<V>,
        completer: CallbackToFutureAdapter.Completer<V>,
        executor: Executor
    ) {
        future.addListener({
            try {
                completer.set(future.get())
            } catch (e: ExecutionException) {
                completer.setException(e.cause ?: e)
            } catch (e: CancellationException) {
                completer.setCancelled()
            } catch (e: Exception) {
                completer.setException(e)
            }
        }, executor)
        if (propagateCancellation) {
            completer.addCancellationListener({ future.cancel(true) }, executor)
        }
    }
}
