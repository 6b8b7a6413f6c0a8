package app.graphics

/**
 * Comparison of durations.
 */
object DurationValues {
    /** Whether two durations are the same. */
    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second
}
