// Stand-in for Media3's shrunk playlist timeline: the child timelines one after another. A period's
// UID is the pair of its child's index and its UID in the child.
package player

import android.util.Pair
import androidx.media3.common.C
import androidx.media3.common.Timeline

/**
 * Flattens the child timelines into one index space in which window and period indices run on
 * through each child in array order. Each lookup finds the owning child by adding up the counts of
 * the children before it, then shifts that child's local indices by those offsets.
 */
class ConcatTimeline(@JvmField val timelines: Array<Timeline>) : Timeline() {

    override fun getWindowCount(): Int = timelines.sumOf { it.windowCount }

    override fun getPeriodCount(): Int = timelines.sumOf { it.periodCount }

    override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        var windowOffset = 0
        var periodOffset = 0
        for (child in timelines) {
            // Each child claims the next windowCount indices. With children of 2 and 3 windows,
            // index 3 is past the first (3 ≥ 0+2) and maps to local window 1 of the second.
            if (windowIndex < windowOffset + child.windowCount) {
                child.getWindow(windowIndex - windowOffset, window, defaultPositionProjectionUs)
                // The child's period indices are local, so they are moved past the periods of all
                // earlier children.
                window.firstPeriodIndex += periodOffset
                window.lastPeriodIndex += periodOffset
                return window
            }
            windowOffset += child.windowCount
            periodOffset += child.periodCount
        }
        throw IndexOutOfBoundsException()
    }

    override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean): Period {
        var windowOffset = 0
        var periodOffset = 0
        timelines.forEachIndexed { childIndex, child ->
            if (periodIndex < periodOffset + child.periodCount) {
                child.getPeriod(periodIndex - periodOffset, period, setIds)
                period.windowIndex += windowOffset
                if (setIds) {
                    // The uid is wrapped only when setIds asks for ids, giving the pair that
                    // getIndexOfPeriod decodes.
                    period.uid = Pair.create(childIndex, period.uid)
                }
                return period
            }
            windowOffset += child.windowCount
            periodOffset += child.periodCount
        }
        throw IndexOutOfBoundsException()
    }

    override fun getIndexOfPeriod(uid: Any): Int {
        if (uid !is Pair<*, *>) return C.INDEX_UNSET
        val childIndex = uid.first as? Int ?: return C.INDEX_UNSET
        if (childIndex !in timelines.indices) return C.INDEX_UNSET
        val indexInChild = uid.second?.let { timelines[childIndex].getIndexOfPeriod(it) } ?: C.INDEX_UNSET
        if (indexInChild == C.INDEX_UNSET) return C.INDEX_UNSET
        // Adds the periods of earlier children: with children of 2 and 3 periods, a UID pairing 1
        // with that child's period 0 gives index 2.
        return (0 until childIndex).sumOf { timelines[it].periodCount } + indexInChild
    }

    override fun getUidOfPeriod(periodIndex: Int): Any = getPeriod(periodIndex, Period(), true).uid!!
}
