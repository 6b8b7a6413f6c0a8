package app.playback

/** A processing node that holds the processor its outputs go to. */
interface NodeHolder {
    val node: Any?
}
