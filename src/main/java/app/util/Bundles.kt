package app.util

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Bundles built from key/value pairs.
 */
object Bundles {
    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
