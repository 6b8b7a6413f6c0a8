// Stand-in for the minified Guava future wrapper P4.t_2; t0.a holds the state of the future it wraps
// (a Z4.a_2 once cancelled).
package P4

class t_2 {
    @JvmField
    val t0: State = State()

    class State {
        @Volatile
        @JvmField
        var a: Any? = null
    }
}
