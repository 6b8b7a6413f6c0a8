package ranges

/**
 * Range helpers for plain numbers.
 */
object Ranges {
    /**
     * [value] held within [min]..[max]: 1.5 in 0..1 gives 1, -0.2 gives 0.
     */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
