// Stand-in for the minified Media3 names upstream.DefaultAllocator and upstream.BandwidthMeter.
package upstream

import androidx.media3.common.C

typealias BandwidthMeter = androidx.media3.exoplayer.upstream.BandwidthMeter

/** A trimming allocator of default-sized segments. */
fun DefaultAllocator(): androidx.media3.exoplayer.upstream.DefaultAllocator =
    androidx.media3.exoplayer.upstream.DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
