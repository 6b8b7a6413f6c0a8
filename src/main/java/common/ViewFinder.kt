package common

import app.units.TextUnit
import app.units.TextUnitType

/**
 * Unit helpers.
 */
object ViewFinder {
    /** A text size of [value] in the unit [type]. */
    @JvmStatic
    fun pack(type: TextUnitType, value: Float): TextUnit = TextUnit(type, value)
}
