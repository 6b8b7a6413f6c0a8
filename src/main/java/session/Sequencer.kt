package session

/**
 * Numbers the messages a session sends one controller, in order.
 */
class Sequencer {
    private var nextSequence: Int = 0

    /** The next sequence number. */
    @Synchronized
    fun nextSequence(): Int = nextSequence++
}
