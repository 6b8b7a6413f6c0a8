// Stand-in for a shrunk state listener: told of each new state.
package listeners

fun interface StateListener {
    fun onStateChanged(state: Int)
}
