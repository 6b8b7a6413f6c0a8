/*
 * Sp values go through the converter in both directions, while Dp and pixel values convert
 * linearly by density. Equality and hashing cover density, fontScale and converter together.
 */
package app.units

import androidx.compose.ui.unit.Dp
import common.ViewFinder
import fontscale.SpToPxConverter

/**
 * [Density] whose conversions between Sp and Dp go through [converter] instead of scaling
 * linearly by [fontScale].
 */
internal class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: SpToPxConverter,
) : Density {
    override fun toPx(sp: TextUnit): Float {
        // Any unit other than Sp throws IllegalStateException.
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return converter.pxOf(sp.value)
    }

    /**
     * Pixels reach Sp through Dp: at density 2, 10f.sp becomes Dp(5) and then the converter's Sp
     * value for 5.
     */
    override val Float.sp: TextUnit
        get() = toDp().toSp()

    override fun Dp.toSp(): TextUnit = ViewFinder.pack(TextUnitType.Sp, with(converter) { value.spValueOf() })

    override fun roundToPx(sp: TextUnit): Int = throw NullPointerException()

    /**
     * Dp is pixels divided by density, so 30 px at density 3 is 10 dp.
     */
    override fun Int.toDp(): Dp = Dp(this / density)

    override fun Float.toDp(): Dp = Dp(this / density)

    /**
     * At density 2.5, 4 dp is 10 px.
     */
    override fun Dp.toPx(): Float = value * density

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // Floats are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Float.hashCode used below.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }
}
