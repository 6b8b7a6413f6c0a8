package k8

import com.garreno.app.ui.main.profile.ProfileFragment
import com.google.android.material.appbar.AppBarLayout

/**
 * Fades the profile header out as the app bar collapses, and shows the user's name as the toolbar
 * title once it is fully collapsed.
 */
class ProfileOffsetChangedListener(private val fragment: ProfileFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The listener may outlive the view for a moment; without a binding there is nothing to fade.
        if (fragment.binding == null) return
        val range: Int = appBarLayout.totalScrollRange
        val collapsed: Float = if (range == 0) 0f else -verticalOffset.toFloat() / range
        val appBar = fragment.profileBinding.appBar
        appBar.profileAvatar.alpha = 1f - collapsed
        appBar.userVerifiedImg.alpha = 1f - collapsed
        appBar.avatarBg.alpha = 1f - collapsed
        appBar.toolbar.title = if (collapsed >= 1f) appBar.nameText.text else ""
    }
}
