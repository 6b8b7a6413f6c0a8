// Stand-in for the shrunk name media.PlaybackTimeline: Media3's served Timeline.
package media

typealias PlaybackTimeline = androidx.media3.common.Timeline
