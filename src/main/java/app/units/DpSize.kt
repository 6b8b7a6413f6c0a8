package app.units

/**
 * A width and height in dp packed in a Long: the width's float bits high, the height's low.
 */
object DpSize {
    @JvmStatic
    fun width(packed: Long): Float = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())

    @JvmStatic
    fun height(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
}
