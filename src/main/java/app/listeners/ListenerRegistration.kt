package app.listeners

/**
 * A listener registered under [key] with its [owner]; removing it tells the listener once.
 */
class ListenerRegistration(
    @JvmField val owner: Owner,
    @JvmField val key: Any?,
    @JvmField val listener: Listener?
) {
    @JvmField
    var removed: Boolean = false

    /** Told when its registration is removed. */
    fun interface Listener {
        fun onRemoved(key: Any?)
    }

    /** Holds the registrations made with it. */
    class Owner {
        @JvmField
        val registrations: MutableList<ListenerRegistration> = ArrayList()
    }
}
