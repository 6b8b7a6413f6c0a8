package processing

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * A future whose value is set later: [completer] completes it.
 */
class FrameSink {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
