package processing

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * An output surface; [closeCompleter] completes its close future once the surface is closed.
 */
class SurfaceHandle {
    @JvmField
    var closeCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
