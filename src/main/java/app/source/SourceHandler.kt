package app.source

/** Holds resources of a media source until released. */
interface SourceHandler {
    fun release()
}
