// Stands in for Compose's shrunk SelectionAdjustmentKt helpers (f = adjustToBoundaries,
// j = updateSelectionBoundary, l = changeOffset), over the app's own selection types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.selection

import androidx.compose.ui.text.g_2
import app.media2.MultiStateHolder
import selectables.TextSelectionInfo
import textselection.BoundaryFinders
import textselection.SelectionRange

object a_2 {
    /** Snaps both handles of [layout] to the boundaries [finder] gives around them. */
    @JvmStatic
    fun f(layout: MultiStateHolder, finder: BoundaryFinders): SelectionRange {
        val info: TextSelectionInfo = layout.currentInfo as TextSelectionInfo
        val crossed: Boolean = layout.crossStatus() == CrossStatus.CROSSED
        val text: String = (info.layoutResult as g_2).a.a.a
        val start: Pair<Int, Int> = finder.boundary(text, info.startHandleOffset)
        val end: Pair<Int, Int> = finder.boundary(text, info.endHandleOffset)
        return SelectionRange(
            info.anchorForOffset(if (crossed) start.second else start.first),
            info.anchorForOffset(if (crossed) end.first else end.second),
            crossed
        )
    }

    /**
     * The new anchor of the dragged handle: it follows the raw offset character by character, and
     * snaps to the word's boundary when it moves on into another word.
     */
    @JvmStatic
    fun j(
        layout: MultiStateHolder,
        info: TextSelectionInfo,
        previous: SelectionRange.AnchorInfo
    ): SelectionRange.AnchorInfo {
        val raw: Int = if (layout.isStartHandle) info.startHandleOffset else info.endHandleOffset
        if (info.selectableId == previous.selectableId && raw == info.previousHandleOffset) {
            return previous
        }
        val text: String = (info.layoutResult as g_2).a.a.a
        val word: Pair<Int, Int> = BoundaryFinders.DEFAULT.boundary(text, raw)
        val previousWord: Pair<Int, Int> = BoundaryFinders.DEFAULT.boundary(text, previous.offset)
        if (info.selectableId != previous.selectableId || word == previousWord) {
            return info.anchorForOffset(raw)
        }
        val forward: Boolean = raw > previous.offset
        return info.anchorForOffset(if (forward xor layout.isStartHandle) word.second else word.first)
    }

    /** [anchor] moved to [offset] of [info]'s text. */
    @JvmStatic
    fun l(
        anchor: SelectionRange.AnchorInfo,
        info: TextSelectionInfo,
        offset: Int
    ): SelectionRange.AnchorInfo = anchor.copy(offset = offset, selectableId = info.selectableId)
}
