/*
 * Runnable whose mode picks one action on a MainFragment: 0 hides the bottom divider and swallows
 * any error, 1 navigates by a fixed action id, and any other value shows the divider again.
 */
package app.tasks

import android.view.View
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import com.garreno.app.ui.main.MainFragment

class MainFragmentDividerTask(private val fragment: MainFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                try {
                    fragment.getMainBinding().bottomDivider.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
            1 -> {
                // Skipped once the fragment is detached, because this runs after a delayed post.
                if (fragment.isAdded) {
                    fragment.navigateSafely(fragment.navController, ActionDirections(2131361905))
                }
            }
            else -> {
                fragment.getMainBinding().bottomDivider.visibility = View.VISIBLE
            }
        }
    }
}
