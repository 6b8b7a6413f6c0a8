package app.notify

/**
 * Publishes its state to listeners: [publish] queues an event with its flags, and
 * [listeners]' flush delivers the queued events.
 */
interface StatePublisher {
    val listeners: Listeners

    fun currentState(): Any?

    fun publish(state: Any?, flags: Int, event: StateEvent)

    /** The listeners of a publisher, with the events queued for them. */
    interface Listeners {
        fun flush()
    }
}
