package app.tasks

import android.os.Bundle
import com.garreno.app.R
import com.garreno.app.ui.main.MainFragment

/**
 * Mode 0 opens a post's detail ("post", "comment_id") and any other mode a live ("post"); nav_home
 * gives those screens the ids downloads_fragment and community_fragment_main.
 */
class MainFragmentNavigationTask(private val fragment: MainFragment, private val bundle: Bundle?, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val currentDestination = fragment.mainNavController.currentDestination
                // Navigation is skipped when already at the target, so repeated runs don't stack
                // the same destination. A null current destination still navigates.
                if (currentDestination == null || currentDestination.id != R.id.downloads_fragment) {
                    fragment.mainNavController.navigate(R.id.downloads_fragment, bundle, null, null)
                }
            }
            else -> {
                val currentDestination = fragment.mainNavController.currentDestination
                if (currentDestination == null || currentDestination.id != R.id.community_fragment_main) {
                    fragment.mainNavController.navigate(R.id.community_fragment_main, bundle, null, null)
                }
            }
        }
    }
}
