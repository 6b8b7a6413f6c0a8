package app.units

/**
 * A text unit packed in a Long: the unit type in bits 32 to 39 and the float value's bits in the low
 * 32 bits (1L shl 32 is Sp, 2L shl 32 is Em, 0 is unspecified).
 */
object PackedUnit {
    private const val TYPE_MASK: Long = 0xFFL shl 32

    /** The unit type bits, comparable with [TextUnitType.matches]. */
    @JvmStatic
    fun type(packed: Long): Long = packed and TYPE_MASK

    /** The value, e.g. 14 for 14.sp. */
    @JvmStatic
    fun value(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
}
