/*
 * Handles dialog button presses for three kinds of fragment, chosen by index: signing out from the
 * profile screen, confirming the edit-profile discard dialog, and choosing a row in a list
 * preference dialog. Each branch casts fragment to the type it expects. The index must match the
 * fragment passed in, or the cast throws ClassCastException.
 */
package editprofile

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.preference.ListPreferenceDialogFragmentCompat
import com.garreno.app.R
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.main.edit_profile.EditProfileFragment
import com.garreno.app.ui.main.profile.ProfileFragment

/**
 * Dialog button listeners for the profile screens and the list preference dialog,
 * selected by [index].
 */
class EditProfileDialogClickListener(private val fragment: Fragment, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (index) {
            1 -> {
                val profileFragment = fragment as ProfileFragment
                // The dialog can be answered after the fragment has left its activity, where
                // requireActivity would throw, so nothing is done then.
                if (profileFragment.isAdded) {
                    val activity = profileFragment.requireActivity() as MainActivity
                    activity.clearAllDownloads()
                    profileFragment.sessionState.setUser(null)
                    if (false == true) {
                        val mainFragment = profileFragment.getParentMainFragment()
                        mainFragment?.openAuthScreen(1)
                    } else {
                        // With inclusive false, popping returns to signInFragment and keeps it on
                        // the stack.
                        profileFragment.navController.popBackStack(R.id.signInFragment, false)
                    }
                }
            }
            0 -> {
                val editFragment = fragment as EditProfileFragment
                if (editFragment.isAdded) {
                    val enabledState = editFragment.viewModel.enabledState
                    // Flips the flag: true becomes false, and false or null becomes true.
                    enabledState.value = enabledState.value == false
                }
            }
            else -> {
                val listFragment = fragment as ListPreferenceDialogFragmentCompat
                // Writes the tapped row into the private field mClickedDialogEntryIndex by
                // reflection. It then forwards the press as BUTTON_POSITIVE, so the dialog treats
                // that row as the confirmed choice, and closes it.
                ListPreferenceDialogFragmentCompat::class.java.getDeclaredField("mClickedDialogEntryIndex").also { it.isAccessible = true }.setInt(listFragment, which)
                listFragment.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                dialog.dismiss()
            }
        }
    }
}
