package events

import androidx.media3.exoplayer.source.MediaSource

/**
 * Where a media source's events come from: the window [windowIndex] and the media period
 * [periodKey] (null for events of the whole source).
 */
class SourceEvents(@JvmField val windowIndex: Int, @JvmField val periodKey: MediaSource.MediaPeriodId?)
