package H4

import android.graphics.Color
import androidx.fragment.app.Fragment

/**
 * Status-bar helpers for the screens whose header image runs under the status bar.
 */
object FragmentUtils {

    /**
     * Makes the status bar transparent, so the header behind it shows; a fragment not attached to
     * an activity is left alone.
     */
    @JvmStatic
    fun applyStatusBar(fragment: Fragment) {
        fragment.activity?.window?.statusBarColor = Color.TRANSPARENT
    }
}
