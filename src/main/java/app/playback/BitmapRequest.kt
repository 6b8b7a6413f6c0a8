package app.playback

/**
 * A pending load of a notification's large icon: the [host] that shows the notification, the
 * [owner] that asked, and the [callback] told when the notification is rebuilt.
 */
class BitmapRequest(
    @JvmField val host: Any?,
    @JvmField val owner: Any?,
    @JvmField val callback: Any?
)
