package transforms

/**
 * Maps one float value to another.
 */
fun interface FloatTransform {
    fun transform(f: Float): Float
}
