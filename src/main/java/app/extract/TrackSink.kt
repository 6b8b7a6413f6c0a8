package app.extract

/** Receives one track's samples. */
interface TrackSink
