package utils

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/**
 * Window set-up for single screens.
 */
object FileExtensionUtils {
    /**
     * The splash draws behind the system bars; its icons take the insets themselves.
     */
    @JvmStatic
    fun prepareSplashScreen(fragment: Fragment) {
        WindowCompat.setDecorFitsSystemWindows(fragment.requireActivity().window, false)
    }
}
