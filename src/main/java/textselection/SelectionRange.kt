package textselection

import app.textlayout.SelectableLayout

/**
 * A text selection: its two anchors and whether the start anchor comes after the end anchor.
 */
data class SelectionRange(
    val start: AnchorInfo,
    val end: AnchorInfo,
    val handlesCrossed: Boolean
) : SelectableLayout {
    /**
     * One end of a selection: an offset in the text of the selectable with [selectableId].
     */
    data class AnchorInfo(val offset: Int, val selectableId: Long)

    companion object {
        /**
         * Copies [range] with [handlesCrossed]; bit 1 of [mask] keeps the old start, bit 2 the old
         * end, instead of [start] and [end].
         */
        @JvmStatic
        fun copyWith(
            range: SelectionRange,
            start: AnchorInfo?,
            end: AnchorInfo?,
            handlesCrossed: Boolean,
            mask: Int
        ): SelectionRange = SelectionRange(
            if (mask and 1 != 0) range.start else start!!,
            if (mask and 2 != 0) range.end else end!!,
            handlesCrossed
        )
    }
}
