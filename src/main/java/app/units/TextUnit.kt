package app.units

/**
 * A text size: [value] in the unit [type] (Sp or Em).
 */
data class TextUnit(val type: TextUnitType, val value: Float)
