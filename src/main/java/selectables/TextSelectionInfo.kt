package selectables

import app.text.SelectionSpan
import textselection.SelectionRange

/**
 * What one selectable text knows of a selection gesture: the raw handle offsets in its text and
 * its layout result ([androidx.compose.ui.text.g_2]).
 */
class TextSelectionInfo(
    val selectableId: Long,
    val startHandleOffset: Int,
    val endHandleOffset: Int,
    val previousHandleOffset: Int,
    val layoutResult: Any?
) : SelectionSpan(startHandleOffset, endHandleOffset) {
    /** An anchor at [offset] of this selectable. */
    fun anchorForOffset(offset: Int): SelectionRange.AnchorInfo =
        SelectionRange.AnchorInfo(offset, selectableId)
}
