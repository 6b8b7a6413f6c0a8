package states

/**
 * An observer callback; [kind] picks what it does with the value: 0 only keeps its source active
 * (the screen shows the value through another observer).
 */
class StateCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> Unit
        }
    }
}
