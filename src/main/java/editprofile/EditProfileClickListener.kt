/*
 * Handles clicks on the edit-profile screen, one branch per index given at construction, all
 * working on the passed EditProfileFragment. One branch opens the photo options once permissions
 * are held. Another checks the name and publishes a User to the view model's userData. Others open
 * the delete-account dialog or ask before discarding changes. The discard dialog's positive button
 * is EditProfileDialogClickListener with index 0, which toggles the view model's enabledState.
 */
package editprofile

import android.view.View
import com.garreno.app.R
import com.garreno.app.ui.main.edit_profile.EditProfileFragment
import com.garreno.persistence.model.User
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat as ContextColors
import app.ui.listeners.DialogCancelListener
import androidx.navigation.ActionOnlyNavDirections as ErrorMessage
import app.util2.hideKeyboard

/**
 * Click handlers for the views of [EditProfileFragment], selected by [index].
 */
class EditProfileClickListener(private val fragment: EditProfileFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val permissions = fragment.requiredPermissions
                // Without the permissions, the launcher is started with them, and its result
                // decides later whether the options appear.
                if (fragment.hasPermissions(permissions)) {
                    fragment.showOptionsDialog()
                } else {
                    fragment.documentLauncher.launch(permissions)
                }
            }
            1 -> {
                // The old error is cleared first so it does not stay shown after a corrected,
                // valid attempt.
                fragment.editProfileBinding.inputLayout.error = null
                var canSave = false
                // The upload observer shows progress while a photo upload is LOADING, so saving
                // now would send an avatarUrl that is not yet updated. The user is asked to wait
                // instead.
                if (fragment.editProfileBinding.progress.visibility == View.VISIBLE) {
                    val progressView = fragment.editProfileBinding.progress
                    val message = fragment.getString(R.string.wait_dot_dot_dot)
                    val snackbar = Snackbar.make(progressView, message, Snackbar.LENGTH_LONG)
                    snackbar.view.setBackgroundColor(ContextColors.getColor(progressView.context, R.color.snackbar_error_bg))
                    snackbar.setTextColor(ContextColors.getColor(progressView.context, R.color.snackbar_text))
                    snackbar.show()
                } else if (fragment.editProfileBinding.input.text.toString().isEmpty()) {
                    val message = fragment.getString(R.string.emptyUserName)
                    fragment.editProfileBinding.inputLayout.error = message
                } else {
                    // Even with a non-empty name, saving goes ahead only when isEnabled is true, a
                    // flag PhoneVerificationCallback index 0 sets from the phone input.
                    canSave = fragment.isEnabled
                }
                if (canSave) {
                    hideKeyboard(fragment.requireActivity())
                    val phone = fragment.phone
                    // countryCode is sent only with a phone number: for a null or blank phone it
                    // becomes null, so no country is stored without a number.
                    val user = User(name = fragment.editProfileBinding.input.text.toString(), avatarUrl = fragment.avatarUrl, fullPhone = phone, countryCode = if (phone.isNullOrBlank()) null else fragment.countryCode)
                    // Publishing userData is all this listener does to save; the request itself
                    // starts wherever that value is observed.
                    fragment.viewModel.userData.value = user
                }
            }
            2 -> {
                fragment.navigateSafely(fragment.navController, ErrorMessage(R.id.action_editProfileFragment_to_deleteAccountDialogFragment))
            }
            3 -> {
                MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(fragment.getString(R.string.edit_profile_discard_title))
                        .setMessage(fragment.getString(R.string.edit_profile_discard_message))
                        .setPositiveButton(fragment.getString(R.string.dialog_info_positive), EditProfileDialogClickListener(fragment, 0))
                        .setNegativeButton(fragment.getString(R.string.action_cancel), DialogCancelListener(1))
                        .setCancelable(false)
                        .create()
                        .show()
            }
            else -> {
                // Any other index, including negative ones, forwards the event as a click on the
                // title view, so that view's own listener handles it.
                fragment.editProfileBinding.title.performClick()
            }
        }
    }
}
