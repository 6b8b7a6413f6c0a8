// Stand-in for a shrunk state tracker: currentState is the state last seen.
package tracking

class StateTracker {
    @Volatile
    @JvmField
    var currentState: Int = 0
}
