package app.functions

/**
 * A queued piece of work.
 */
fun interface Action {
    fun invoke()
}
