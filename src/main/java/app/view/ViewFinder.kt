package app.view

/**
 * Unit packing helpers.
 */
object ViewFinder {
    /** A text unit of [type] (the type bits, e.g. 1L shl 32 for Sp) and [value], packed in a Long. */
    @JvmStatic
    fun packTextUnit(type: Long, value: Float): Long =
        type or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)
}
