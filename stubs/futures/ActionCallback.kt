// Stand-in for Guava's FutureCallback (not on the class path), told how a future ended.
package futures

interface ActionCallback<V> {
    fun onSuccess(result: V)

    fun onFailure(e: Throwable)
}
