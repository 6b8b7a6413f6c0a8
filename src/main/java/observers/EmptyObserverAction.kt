package observers

/**
 * An observer action for responses that need no handling on screen (seen marks, likes): the
 * value is only kept as the last one received.
 */
class EmptyObserverAction(val kind: Int) : (Any?) -> Unit {
    var lastValue: Any? = null

    override fun invoke(value: Any?) {
        lastValue = value
    }
}
