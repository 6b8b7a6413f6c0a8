package app.extract

/** Where an extractor puts its tracks and seek index. */
interface OutputTarget {
    /** The sink for track [id] of [trackType]. */
    fun openTrack(id: Int, trackType: Int): TrackSink

    /** All tracks are open. */
    fun finishTracks()

    fun setSeekIndex(index: SeekIndex?)
}
