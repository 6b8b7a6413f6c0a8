/*
 * Runs delayed Home work chosen by a task id and is posted as a Runnable. Task 3 only reposts task
 * 1 on the fragment's stopHandler 600 ms later, so the reload happens after that delay. Task 0 and
 * the default branch return early when there is no parent MainFragment.
 */
package app.home

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import com.garreno.app.databinding.HomeFragmentBinding
import com.garreno.app.R
import com.garreno.app.ui.main.home.HomeFragment
import com.google.android.material.appbar.AppBarLayout
import com.onesignal.X0_2

/**
 * Runnable helpers for delayed Home UI operations.
 */
class HomeRunnable(
    val homeFragment: HomeFragment,
    val task: Int
) : Runnable {

    /**
     * Dispatches based on task id.
     */
    override fun run() {
        when (task) {
            0 -> {
                // Set before the parent check, so it holds even when the task returns early.
                homeFragment.resumeDelayed = true
                val mainFragment = homeFragment.getParentMainFragment() ?: return
                val notificationManager =
                    mainFragment.requireContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // areNotificationsEnabled is available from API 24, so older devices skip this;
                // X0_2.L runs only when notifications are turned off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.areNotificationsEnabled()) {
                    X0_2.L()
                }
            }

            1 -> homeFragment.viewModel.reload(null)
            2 -> {
                (homeFragment.binding as HomeFragmentBinding).homeRecyclerView.smoothScrollToPosition(0)
                homeFragment.rootView?.findViewById<AppBarLayout>(R.id.appbar)?.setExpanded(
                    true,
                    true
                )
            }
            3 -> homeFragment.stopHandler.postDelayed(HomeRunnable(homeFragment, task = 1), 600)
            else -> {
                val mainFragment = homeFragment.getParentMainFragment() ?: return
                // Navigates only while the parent fragment is added.
                if (mainFragment.isAdded) {
                    mainFragment.navigateSafely(
                        mainFragment.navController,
                        ActionDirections(2131361905)
                    )
                }
            }
        }
    }
}
