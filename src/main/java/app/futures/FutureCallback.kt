package app.futures

/** Told how a future ended. */
interface FutureCallback {
    fun onSuccess(result: Any?)

    fun onFailure(t: Throwable)
}
