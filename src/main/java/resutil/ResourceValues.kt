package resutil

import android.content.res.Resources
import android.util.TypedValue

/**
 * Reads number resources whatever their declared type.
 */
object ResourceValues {
    /** The resource's number: a float, an integer, or a dimension's unscaled value. */
    @JvmStatic
    fun getFloat(resources: Resources, id: Int): Float {
        val value = TypedValue()
        resources.getValue(id, value, true)
        return when (value.type) {
            TypedValue.TYPE_FLOAT -> value.float
            TypedValue.TYPE_DIMENSION -> TypedValue.complexToFloat(value.data)
            else -> value.data.toFloat()
        }
    }
}
