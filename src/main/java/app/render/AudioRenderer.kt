package app.render

/** An audio renderer, which reports its events through [eventDispatcher]. */
interface AudioRenderer {
    val eventDispatcher: AudioEventDispatcher
}
