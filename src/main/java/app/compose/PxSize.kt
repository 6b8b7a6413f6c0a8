package app.compose

/**
 * A width and height in pixels packed in a Long: the width's float bits high, the height's low.
 */
object PxSize {
    @JvmStatic
    fun width(packed: Long): Float = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())

    @JvmStatic
    fun height(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
}
