/*
 * Handles clicks for Home views, and each instance is fixed to one clickId at construction, so one
 * class serves several buttons. Most branches first check that the parent MainFragment is absent
 * or does not report navigation as blocked. They then either navigate from HomeFragment with
 * Material shared-axis transitions or pass an action from the view model's home data to
 * MainFragment.handleAction. Transitions are set on the fragment before navigateSafely so they
 * apply to this exit and the later return.
 */
package app.home

import android.view.View
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.home.HomeFragment
import com.google.android.material.transition.MaterialSharedAxis

/**
 * Click dispatcher for the Home views.
 */
class HomeClickListener(
    val homeFragment: HomeFragment,
    val clickId: Int
) : View.OnClickListener {

    /**
     * Dispatches based on click id.
     */
    override fun onClick(view: View?) {
        // Ids other than 0 to 6 fall to the else branch, which navigates without the blocked
        // check.
        when (clickId) {
            1 -> {
                val mainFragment = homeFragment.parentMainFragment
                if (mainFragment == null || !MainFragment.isNavigationBlocked(mainFragment)) {
                    // Y axis, forward for the exit and backward for the reenter, 600 ms each, so
                    // coming back plays the opposite motion of leaving.
                    homeFragment.exitTransition =
                        MaterialSharedAxis(MaterialSharedAxis.Y, true).apply { duration = 600L }
                    homeFragment.reenterTransition =
                        MaterialSharedAxis(MaterialSharedAxis.Y, false).apply { duration = 600L }
                    homeFragment.navigateSafely(homeFragment.navController, ActionDirections(2131361878))
                }
            }

            2 -> {
                // Acts only when the clicked view is visible; a null view fails the check.
                if (view?.visibility == android.view.View.VISIBLE) {
                    homeFragment.parentMainFragment?.selectTab(0)
                }
            }

            3 -> {
                val mainFragment = homeFragment.parentMainFragment
                if (mainFragment == null || !MainFragment.isNavigationBlocked(mainFragment)) {
                    // This id navigates only through checkAccess, with HomeCallback id 1 run when
                    // access is granted.
                    homeFragment.checkAccess(onGranted = HomeCallback(homeFragment, 1))
                }
            }

            4 -> {
                val mainFragment = homeFragment.parentMainFragment
                if (mainFragment == null || !MainFragment.isNavigationBlocked(mainFragment)) {
                    // Id 4 uses main.action and id 5 uses main.second_action; nothing happens when
                    // home, main or the action is null.
                    val main = homeFragment.viewModel.home?.main
                    val action = main?.action
                    if (action != null && main != null) {
                        val product = main.product
                        val lesson = main.lesson
                        homeFragment.parentMainFragment?.handleAction(action, product, lesson)
                    }
                }
            }

            5 -> {
                val mainFragment = homeFragment.parentMainFragment
                if (mainFragment == null || !MainFragment.isNavigationBlocked(mainFragment)) {
                    val main = homeFragment.viewModel.home?.main
                    val action = main?.second_action
                    if (action != null && main != null) {
                        val product = main.product
                        val lesson = main.lesson
                        homeFragment.parentMainFragment?.handleAction(action, product, lesson)
                    }
                }
            }
            // Id 0 only syncs the login state and skips the blocked check.
            0 -> homeFragment.syncLoginState()
            6 -> {
                if (view?.visibility == android.view.View.VISIBLE) {
                    val menuItems = homeFragment.viewModel.home?.menu?.menuitems
                    // With exactly one menu item, its action runs directly and opens an external
                    // browser only when open_external is true. Zero items, several items or a null
                    // list open the menu screen with the whole menu object instead.
                    if (menuItems != null && menuItems.size == 1) {
                        val item = menuItems.firstOrNull()
                        homeFragment.parentMainFragment?.handleAction(
                            item?.action,
                            openExternalBrowser = item?.open_external == true
                        )
                    } else {
                        // X axis, with the direction flags reversed compared with the Y branches:
                        // the exit is backward and the reenter forward.
                        homeFragment.exitTransition =
                            MaterialSharedAxis(MaterialSharedAxis.X, false).apply { duration = 600L }
                        homeFragment.reenterTransition =
                            MaterialSharedAxis(MaterialSharedAxis.X, true).apply { duration = 600L }
                        homeFragment.navigateSafely(
                            homeFragment.navController,
                            ActionHomeToHomeMenu(homeFragment.viewModel.home?.menu)
                        )
                    }
                }
            }

            else -> {
                // Reached for any unmatched id, with no isNavigationBlocked check.
                homeFragment.exitTransition =
                    MaterialSharedAxis(MaterialSharedAxis.Y, true).apply { duration = 600L }
                homeFragment.reenterTransition =
                    MaterialSharedAxis(MaterialSharedAxis.Y, false).apply { duration = 600L }
                homeFragment.navigateSafely(homeFragment.navController, ActionDirections(2131361880))
            }
        }

    }
}
