package consumers

/**
 * Takes one item.
 */
fun interface ItemConsumer {
    fun accept(p0: Any?)
}
