// Stand-in for WorkManager's shrunk set-future task: future is the future it completes (its value
// a CancelledMarker once cancelled), source loads the value to set.
package work

class StatusTask(@JvmField val future: FutureState, @JvmField val source: Source) {

    /** The state of a future: its value, or a CancelledMarker. */
    class FutureState {
        @Volatile
        @JvmField
        var value: Any? = null
    }

    /** Loads a value. */
    fun interface Source {
        fun load(): Any?
    }
}
