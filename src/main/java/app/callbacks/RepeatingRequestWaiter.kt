package app.callbacks

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Waits for a camera repeating request to start; [completer] completes the wait.
 */
class RepeatingRequestWaiter {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
