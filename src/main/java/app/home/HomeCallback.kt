package app.home

import com.garreno.app.ui.main.home.HomeFragment

/**
 * Deferred Home actions handed to [HomeFragment.checkAccess]: mode 1 opens the profile area through
 * the main screen; any other mode loads the home again.
 */
class HomeCallback(
    val homeFragment: HomeFragment,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            1 -> homeFragment.parentMainFragment?.navigateToProfileManager()
            else -> homeFragment.refreshContent()
        }
    }
}
