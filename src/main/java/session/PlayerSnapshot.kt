package session

/**
 * The state of a session's player that a controller keeps: its playback position.
 */
class PlayerSnapshot(@JvmField val positionState: PositionState) {
    /** This state with the position [positionState]. */
    fun copyWithPositionState(positionState: PositionState): PlayerSnapshot = PlayerSnapshot(positionState)
}
