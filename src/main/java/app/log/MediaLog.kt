package app.log

/** Logging for the playback code: the media code's log. */
typealias MediaLog = app.parcel.MediaLog
