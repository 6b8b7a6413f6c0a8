/*
 * Handles bottom navigation taps and one permission result on behalf of MainFragment. Selecting a
 * tab notifies MainActivity, then either pops back to that tab's destination or navigates to it
 * with the fragment's tab NavOptions; posting and profile first check login. Reselecting Home or
 * Community scrolls its list back. The permission callback shows a Snackbar when the camera was
 * denied. Otherwise it sets shared-axis transitions and navigates to a second MainFragment
 * destination with the selected tag id. Every action goes through the held MainFragment, which
 * must be attached.
 */
package app.tasks

import android.Manifest
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat as ContextColors
import app.home.HomeRunnable
import app.result.BooleanResultListener
import androidx.core.os.bundleOf
import com.garreno.app.R
import com.garreno.app.databinding.HomeFragmentBinding
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.main.home.HomeFragment
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis
import kotlin.Pair

class MainNavigationListener : NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener, BooleanResultListener {
    val fragment: MainFragment

    constructor(fragment: MainFragment) {
        this.fragment = fragment
    }

    /**
     * The result maps each permission to whether it was granted; a value that is not a Boolean
     * throws on the cast.
     */
    override fun onPermissionsResult(result: Any?) {
        val grantResults = result as Map<*, *>
        val failedPermissions = ArrayList<Any?>()
        val entries = grantResults.entries
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val n = iterator.next()
            if (!(n.value as Boolean)) {
                // The whole entry is stored; its key is checked below.
                failedPermissions.add(n)
            }
        }
        // Continue unless the camera was denied; the stories camera works without the microphone.
        if (failedPermissions.any { (it as Map.Entry<*, *>).key == Manifest.permission.CAMERA }) {
            // Shown on the main binding's frame layout for the long duration, with its colours
            // taken from resource ids.
            val message = fragment.getString(R.string.we_need_all_the_permission_to_run_the_app_you_can_re_enable_the_permissions_form_app_setting)
            val binding = fragment.getMainBinding()
            val snackbar = Snackbar.make(binding.frameLayout, message, Snackbar.LENGTH_LONG)
            snackbar.getView().setBackgroundColor(ContextColors.getColor(binding.frameLayout.getContext(), 2131100827))
            snackbar.setTextColor(ContextColors.getColor(binding.frameLayout.getContext(), 2131100830))
            snackbar.show()
        } else {
            // The exit plays forward and the reenter backward, each over 600 ms.
            val exit = MaterialSharedAxis(MaterialSharedAxis.X, true)
            exit.setDuration(600L)
            fragment.setExitTransition(exit)
            val reenter = MaterialSharedAxis(MaterialSharedAxis.X, false)
            reenter.setDuration(600L)
            fragment.setReenterTransition(reenter)
            val navController = fragment.navController
            // The cast view model's selected id is passed under "selected_tag_id_param".
            val tagId = fragment.getCastViewModel().selectedId
            navController.navigate(R.id.action_mainFragment_to_mainFragment2, bundleOf(Pair("selected_tag_id_param", tagId)), null, null)
        }
    }

    /**
     * Reselecting Community resets its scroll and returns. Reselecting Home scrolls its list back,
     * and other tabs do nothing.
     */
    override fun onNavigationItemReselected(it: MenuItem) {
        if (it.getItemId() == R.id.communityFragment2) {
            val navHostFragment = fragment.mainNavHostFragment
            // Only the nav host's first child fragment is inspected; when it is of another type,
            // control falls through to the Home check, which fails for the Community item.
            val baseCommunityFragment = navHostFragment.getChildFragmentManager().fragments.get(0)
            if (baseCommunityFragment != null && baseCommunityFragment is CommunityFragment) {
                baseCommunityFragment.resetScrollPosition()
                return
            }
        }
        if (it.getItemId() == R.id.homeFragment) {
            val navHostFragment = fragment.mainNavHostFragment
            val homeFragment = navHostFragment.getChildFragmentManager().fragments.get(0)
            if (homeFragment != null && homeFragment is HomeFragment) {
                val topVisibleItemPosition: Int = ((homeFragment.binding as HomeFragmentBinding).homeRecyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                // Example: a first visible position of 25 jumps to 10 and then posts the runnable;
                // 5 posts it without jumping; 0 does nothing.
                if (topVisibleItemPosition > 0) {
                    if (topVisibleItemPosition > 10) {
                        (homeFragment.binding as HomeFragmentBinding).homeRecyclerView.scrollToPosition(10)
                    }
                    val binding = homeFragment.binding as HomeFragmentBinding
                    // HomeRunnable is created with 2 and queued through View.post, so it runs
                    // later on the main thread instead of inside this callback.
                    val r = HomeRunnable(homeFragment, 2)
                    binding.homeRecyclerView.post(r)
                }
            }
        }
    }

    /**
     * Returning false keeps the tapped item unselected. MainActivity is told about every selection
     * first, even one that is then rejected.
     */
    override fun onNavigationItemSelected(it: MenuItem): Boolean {
        val mainActivity: MainActivity = fragment.requireActivity() as MainActivity
        mainActivity.onBottomNavItemSelected()
        val itemId = it.getItemId()
        var result = true
        val navOptions = fragment.mainTabNavOptions
        if (itemId == R.id.homeFragment) {
            val navController = fragment.mainNavController
            val dest = R.id.homeFragment
            // popBackStack returns false when home is not on the back stack, and only then is a
            // new entry pushed, so this path never adds a second home entry.
            if (!navController.popBackStack(dest, false)) {
                navController.navigate(dest, null, navOptions, null)
            }
        } else {
            if (itemId == R.id.exploreFragment) {
                val navController = fragment.mainNavController
                val currentDestination = navController.currentDestination
                // The explore tab opens churchBibleSearchFragment and does nothing when that
                // destination is already current.
                val destId = R.id.churchBibleSearchFragment
                if (currentDestination == null || currentDestination.id != destId) {
                    if (!navController.popBackStack(destId, false)) {
                        navController.navigate(destId, null, navOptions, null)
                    }
                }
            } else {
                if (itemId == R.id.addNewPostFragment) {
                    // A true return means the user was redirected, so the post item is not
                    // selected.
                    if (MainFragment.redirectToLoginIfNeeded(fragment)) {
                        result = false
                    } else {
                        val navController = fragment.mainNavController
                        navController.navigate(2131362117, null, navOptions, null)
                        result = true
                    }
                } else if (itemId == R.id.communityFragment2) {
                    // For Community, navigateToMainTab decides the return value.
                    result = MainFragment.navigateToMainTab(fragment)
                } else if (itemId == R.id.shortsFragment) {
                    // Shorts navigates unconditionally, even when it is already showing.
                    fragment.mainNavController.navigate(R.id.shortsFragment, null, navOptions, null)
                } else if (itemId == R.id.profileFragment) {
                    if (MainFragment.redirectToLoginIfNeeded(fragment)) {
                        result = false
                    } else {
                        val navController = fragment.mainNavController
                        val currentDestination = navController.currentDestination
                        val destId = R.id.profileFragment
                        // As with explore, a profile that is already current is left alone;
                        // otherwise it is popped to or pushed.
                        if (currentDestination == null || currentDestination.id != destId) {
                            if (!navController.popBackStack(destId, false)) {
                                navController.navigate(destId, null, navOptions, null)
                            }
                        }
                        result = true
                    }
                }
            }
        }
        // Unknown item ids reach here with true and no navigation.
        return result
    }
}
