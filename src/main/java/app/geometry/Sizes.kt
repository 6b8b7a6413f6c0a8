package app.geometry

/** Reads sizes packed by app.core.Support.packSize. */
object Sizes {
    fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    fun height(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())
}
