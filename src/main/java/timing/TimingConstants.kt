package timing

/** Delays of the web video player, in ms. */
object TimingConstants {
    /** After a (re)load, how long to wait before checking that the page has finished. */
    const val RESUME_DELAY: Long = 10_000L

    /** Lets the page settle after it finished before the loader is hidden. */
    const val PAGE_FINISH_DELAY: Long = 500L

    /** Inside a live, how long to wait for the page to report "playing_live" before reloading. */
    const val LIVE_DELAY: Long = 15_000L
}
