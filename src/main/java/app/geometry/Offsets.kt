package app.geometry

/** Reads offsets packed as a Long: x's bits high, y's bits low. */
object Offsets {
    fun x(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    fun y(offset: Long): Float = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
}
