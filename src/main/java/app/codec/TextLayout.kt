/*
 * Describes laid-out text as value data: the text and its lines, optional start and end cap
 * brushes with paddings, spacing, alignment and overflow codes, and line, letter, ellipsis and
 * width metrics. Equality requires the exact same runtime class and then compares every field,
 * using StyleCodes helpers for alignment and overflow. hashCode mixes the same fields.
 */
package app.codec

import androidx.compose.ui.graphics.Brush as CapStyle
import app.graphics.StyleCodes

public class TextLayout(
    val text: String,
    val lines: List<*>,
    val maxLines: Int,
    val startCap: CapStyle?,
    val startPadding: Float,
    val endCap: CapStyle?,
    val endPadding: Float,
    val spacing: Float,
    val alignment: Int,
    val overflow: Int,
    val lineHeight: Float,
    val letterSpacing: Float,
    val ellipsisSize: Float,
    val minWidth: Float,
) : TextNode() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a plain
        // TextLayout, even when all fields match.
        if (other == null || this::class.java != other::class.java) return false
        other as TextLayout
        if (text != other.text) return false
        if (startCap != other.startCap) return false
        // Float fields use primitive comparison, so a NaN value never equals another NaN.
        if (startPadding != other.startPadding) return false
        if (endCap != other.endCap) return false
        if (endPadding != other.endPadding) return false
        if (spacing != other.spacing) return false
        if (!StyleCodes.isSameAlignment(
                alignment,
                other.alignment
            )
        ) return false
        if (!StyleCodes.isSameOverflow(
                overflow,
                other.overflow
            )
        ) return false
        if (lineHeight != other.lineHeight) return false
        if (letterSpacing != other.letterSpacing) return false
        if (ellipsisSize != other.ellipsisSize) return false
        if (minWidth != other.minWidth) return false
        if (maxLines != other.maxLines) return false
        // The lines are compared last, using List equality, which matches elements in order.
        if (lines != other.lines) return false
        return true
    }
    /**
     * Null cap brushes contribute 0. Alignment and overflow are added as raw ints, and the fields
     * are mixed in a different order from equals.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + lines.hashCode()
        result = 31 * result + (startCap?.hashCode() ?: 0)
        result = 31 * result + startPadding.hashCode()
        result = 31 * result + (endCap?.hashCode() ?: 0)
        result = 31 * result + endPadding.hashCode()
        result = 31 * result + spacing.hashCode()
        result = 31 * result + alignment
        result = 31 * result + overflow
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + ellipsisSize.hashCode()
        result = 31 * result + minWidth.hashCode()
        result = 31 * result + maxLines.hashCode()
        return result
    }

}
