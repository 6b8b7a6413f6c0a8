package res

import android.content.res.Resources
import resutil.ResourceValues

/**
 * Reads number resources as integers.
 */
object ResourceUtils {
    @JvmStatic
    fun readInt(resources: Resources, id: Int): Int = ResourceValues.getFloat(resources, id).toInt()
}
