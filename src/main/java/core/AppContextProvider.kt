package core

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Helpers for saved view state.
 */
object AppContextProvider {
    /** A new empty bundle. */
    @JvmStatic
    fun createBundle(): Bundle = Bundle()

    /** A new bundle holding [pairs]. */
    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
