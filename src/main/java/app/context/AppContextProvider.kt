package app.context

import android.os.Bundle
import java.text.DecimalFormat

/**
 * Formatting and argument helpers shared by screens that show lesson and product durations.
 */
object AppContextProvider {
    /**
     * Hours with at most one decimal, e.g. 1.5 gives "1.5" and 2.0 gives "2".
     */
    @JvmStatic
    fun formatHours(hours: Double): String = DecimalFormat("0.#").format(hours)

    /**
     * Navigation arguments from key/value pairs.
     */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
