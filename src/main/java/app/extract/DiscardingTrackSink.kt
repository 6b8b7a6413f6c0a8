package app.extract

/** A [TrackSink] that keeps nothing. */
class DiscardingTrackSink : TrackSink
