// Stand-in for Media3's shrunk media source holder of a playlist: timeline is its source's
// latest timeline.
package player

import androidx.media3.common.Timeline

class SourceHolderSnapshot(@JvmField var timeline: Timeline)
