package k8

import android.content.Intent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import br.com.alvebex.gamification.GamificationActivity
import com.garreno.app.R
import com.garreno.app.ui.main.profile.ProfileFragment

/**
 * Clicks on the profile header, selected by [kind]: 0 the second button (settings); 1 the first
 * button (change password); 2 the avatar, 3 the e-mail and 4 the name (all edit the profile,
 * through the fragment's own action); 5 the ranking block (opens the ranking).
 */
class ProfileClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.navigateSafely(
                fragment.navController,
                ActionOnlyNavDirections(R.id.action_navigation_profile_to_settingsFragment)
            )
            1 -> fragment.navigateSafely(
                fragment.navController,
                ActionOnlyNavDirections(R.id.action_navigation_profile_to_changePasswordFragment)
            )
            2, 3, 4 -> fragment.showLoadingState()
            5 -> fragment.startActivity(Intent(fragment.requireContext(), GamificationActivity::class.java))
        }
    }
}
