package session

import androidx.media3.common.Player

/**
 * The playback position of a session ([positionInfo]) as it was at [eventTimeMs].
 */
class PositionState(@JvmField val positionInfo: Player.PositionInfo, @JvmField val eventTimeMs: Long)
