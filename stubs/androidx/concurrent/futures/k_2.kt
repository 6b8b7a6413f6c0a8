// Stand-in for the minified androidx.concurrent.futures.k_2 (CallbackToFutureAdapter.Resolver): it is
// given the completer of a new future and returns a tag describing it.
package androidx.concurrent.futures

fun interface k_2 {
    fun attachCompleter(completer: j_2): Any?
}
