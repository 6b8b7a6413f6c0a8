// Stand-in for the minified Media3 name player.DefaultLoadControl: Media3's DefaultLoadControl
// with the given buffer durations.
package player

import androidx.media3.common.C
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.upstream.DefaultAllocator

class DefaultLoadControl(
    allocator: DefaultAllocator,
    minBufferMs: Int,
    maxBufferMs: Int,
    bufferForPlaybackMs: Int,
    bufferForPlaybackAfterRebufferMs: Int
) : androidx.media3.exoplayer.DefaultLoadControl(
    allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs,
    C.LENGTH_UNSET, false, 0, false
) {
    companion object {
        /** Fails when [value] of [name] is less than [minimum], the value of [otherName]. */
        @JvmStatic
        fun checkAtLeast(name: String, value: Int, minimum: Int, otherName: String) {
            Assertions.checkArgument(value >= minimum, "$name cannot be less than $otherName")
        }
    }
}
