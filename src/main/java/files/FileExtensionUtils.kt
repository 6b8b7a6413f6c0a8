package files

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.garreno.app.base.BaseFragment
import ui.prepareFragment

/**
 * Window and transition set-up of screens.
 */
object FileExtensionUtils {
    /**
     * The screen draws behind the system bars (edge to edge); its views take the insets themselves.
     */
    @JvmStatic
    fun setUp(fragment: Fragment) {
        WindowCompat.setDecorFitsSystemWindows(fragment.requireActivity().window, false)
    }

    /**
     * Sets the exit transitions of [fragment] before it navigates forward.
     */
    @JvmStatic
    fun verify(fragment: BaseFragment) {
        prepareFragment(fragment)
    }
}
