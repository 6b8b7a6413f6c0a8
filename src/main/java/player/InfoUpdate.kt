// Stand-in for Media3's shrunk PlaybackInfoUpdate: the new playback info (info), how many pending
// operations it acknowledges, and the discontinuity it brings, if any.
package player

class InfoUpdate(
    @JvmField val info: PlaybackState,
    @JvmField val operationAcks: Int,
    @JvmField val hasDiscontinuity: Boolean,
    @JvmField val discontinuityReason: Int
)
