package app.units

/**
 * The unit of a text size, held as the type bits of a [PackedUnit].
 */
class TextUnitType(val type: Long) {
    override fun equals(other: Any?): Boolean = other is TextUnitType && other.type == type

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = when (type) {
        Sp.type -> "Sp"
        Em.type -> "Em"
        else -> "Unspecified"
    }

    companion object {
        @JvmField
        val Unspecified: TextUnitType = TextUnitType(0L)

        @JvmField
        val Sp: TextUnitType = TextUnitType(1L shl 32)

        @JvmField
        val Em: TextUnitType = TextUnitType(2L shl 32)

        /** Whether two raw type values name the same unit. */
        @JvmStatic
        fun matches(type: Long, other: Long): Boolean = type == other
    }
}
