package timing

/** Delays of the video player. */
object Timeouts {
    /** How long after binding a media controller the player is treated as prepared. */
    const val MEDIA_CONTROLLER_INIT_TIMEOUT_MS: Int = 1000
}
