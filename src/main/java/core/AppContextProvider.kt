package core

import android.os.Bundle

/**
 * Helpers for saved view state.
 */
object AppContextProvider {
    /** A new empty bundle. */
    @JvmStatic
    fun createBundle(): Bundle = Bundle()
}
