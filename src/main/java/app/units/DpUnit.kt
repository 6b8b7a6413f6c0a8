package app.units

/**
 * Comparison of dp values.
 */
object DpUnit {
    /**
     * Equal as dp values compare: NaN equals NaN, and 0.0 differs from -0.0.
     */
    @JvmStatic
    fun areEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}
