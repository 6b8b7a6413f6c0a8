package session

/**
 * Comparisons of playback positions.
 */
object PositionUtils {
    /**
     * Whether both positions are in the same period of the same item, and in the same ad if any.
     */
    @JvmStatic
    fun isSameItem(a: PositionState, b: PositionState): Boolean {
        val first = a.positionInfo
        val second = b.positionInfo
        return first.mediaItemIndex == second.mediaItemIndex &&
            first.periodIndex == second.periodIndex &&
            first.adGroupIndex == second.adGroupIndex &&
            first.adIndexInAdGroup == second.adIndexInAdGroup
    }
}
