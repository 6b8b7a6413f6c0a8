package common

/** State checks that fail fast. */
object Checks {
    /** Throws IllegalStateException when [expression] is false. */
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }
}
