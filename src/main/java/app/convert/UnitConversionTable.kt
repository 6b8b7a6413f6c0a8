package app.convert

import androidx.collection.SparseArrayCompat
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

/**
 * The non-linear font scaling table for one font scale, as Compose's [FontScaleConverterFactory]
 * builds it: large text grows less than small text.
 */
class UnitConversionTable(private val converter: FontScaleConverter) {
    /** Sp to dp at this table's font scale. */
    fun toDp(sp: Float): Float = converter.convertSpToDp(sp)

    /** Dp to sp at this table's font scale. */
    fun toSp(dp: Float): Float = converter.convertDpToSp(dp)

    companion object {
        /** The tables built so far, keyed by font scale times 100. */
        @JvmStatic
        val scales: SparseArrayCompat<FontScaleConverter>
            get() = FontScaleConverterFactory.sLookupTables

        /** The table for [fontScale], or null when that scale is linear (below 1.03). */
        @JvmStatic
        fun forScale(fontScale: Float): UnitConversionTable? =
            FontScaleConverterFactory.forScale(fontScale)?.let { UnitConversionTable(it) }
    }
}
