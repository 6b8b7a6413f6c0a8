package session

/**
 * Told when a preview's surface is no longer in use.
 */
fun interface ReleaseListener {
    fun onReleased()
}
