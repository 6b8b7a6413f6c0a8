// Stands in for the shrunk Kotlin stdlib static holder R9.a_2 (merged helpers): J is roundToLong.
package R9

import kotlin.math.roundToLong

object a_2 {
    /** [value] rounded to the nearest Long (half up). */
    @JvmStatic
    fun J(value: Float): Long = value.roundToLong()
}
