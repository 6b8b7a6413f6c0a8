package ui

import com.garreno.app.base.BaseFragment

/**
 * Gets the fragment ready to be left by a forward navigation: it slides out along the X axis and
 * slides back in when the user returns.
 */
fun prepareFragment(fragment: BaseFragment) {
    fragment.setSharedAxisXExitTransitions()
}
