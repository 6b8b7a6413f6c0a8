package app.callbacks

/**
 * Hands a list's commit callback (a Runnable, as ListAdapter.submitList takes it) on to [action].
 * [kind] names the list it serves (1: the live chat).
 */
class CommitCallbackWrapper(private val action: () -> Unit, val kind: Int) : Runnable {
    override fun run() {
        action()
    }
}
