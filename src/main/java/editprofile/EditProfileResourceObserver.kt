/*
 * Reacts to three Resource streams of the edit-profile screen, chosen by index: the photo upload,
 * the profile update and the account deletion. Each branch switches on status. LOADING shows a
 * progress or state view, ERROR hides it and shows a snackbar, and SUCCESS applies the result. A
 * successful upload stores avatarUrl, which the save click later puts into the User. A successful
 * update saves the user and leaves the screen, and a successful deletion clears downloads and
 * moves to registration. The value arrives as Any? and is cast unchecked, so the index must match
 * the stream being observed.
 */
package editprofile

import android.view.View
import android.widget.Button
import core.AppContextProvider
import com.garreno.app.R
import com.garreno.app.api.Resource.Status
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.main.edit_profile.EditProfileFragment
import com.garreno.core.upload.FileUploadResponse
import com.garreno.persistence.model.User
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat as ContextColors
import results.FragmentResults
import logging.DebugLog
import androidx.navigation.ActionOnlyNavDirections as ErrorMessage
import com.garreno.app.api.Resource
import app.util2.loadImageFile
import app.util2.loadImageResource

/**
 * Observers for the photo upload, profile update and account deletion states of
 * [EditProfileFragment], selected by [index].
 */
class EditProfileResourceObserver(private val fragment: EditProfileFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                // Because of type erasure this cast checks only for Resource, so a wrong payload
                // type fails later, when data is read.
                it as Resource<FileUploadResponse?>
                when (it.status) {
                    Status.SUCCESS -> {
                        val url = it.data?.url
                        // A success with no URL counts as a failure. avatarUrl and photoFile are
                        // reset so the save click sends no avatar, and hiding progress lets saving
                        // go ahead again.
                        if (url.isNullOrEmpty()) {
                            fragment.avatarUrl = null
                            fragment.photoFile = null
                            fragment.editProfileBinding.progress.visibility = View.GONE
                            val imageView = fragment.editProfileBinding.image
                            val snackbar = Snackbar.make(imageView, fragment.getString(R.string.unexpectedError), Snackbar.LENGTH_LONG)
                            snackbar.view.setBackgroundColor(ContextColors.getColor(imageView.context, R.color.snackbar_error_bg))
                            snackbar.setTextColor(ContextColors.getColor(imageView.context, R.color.snackbar_text))
                            snackbar.show()
                        } else {
                            fragment.editProfileBinding.progress.visibility = View.GONE
                            // The local photoFile is shown instead of loading the returned URL.
                            // avatarUrl is then set, so a later save sends the uploaded address.
                            fragment.photoFile?.let { file -> fragment.editProfileBinding.image.loadImageFile(file) }
                            fragment.avatarUrl = it.data?.url
                        }
                    }
                    Status.LOADING -> {
                        fragment.editProfileBinding.progress.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        // The picture falls back to the default person drawable, while avatarUrl
                        // and photoFile are not touched in this branch.
                        fragment.editProfileBinding.progress.visibility = View.GONE
                        fragment.editProfileBinding.image.loadImageResource(R.drawable.baseline_person_24)
                        val imageView = fragment.editProfileBinding.image
                        val snackbar = Snackbar.make(imageView, fragment.getString(R.string.unexpectedError), Snackbar.LENGTH_LONG)
                        snackbar.view.setBackgroundColor(ContextColors.getColor(imageView.context, R.color.snackbar_error_bg))
                        snackbar.setTextColor(ContextColors.getColor(imageView.context, R.color.snackbar_text))
                        snackbar.show()
                    }
                }
            }
            1 -> {
                it as Resource<User>
                when (it.status) {
                    Status.SUCCESS -> {
                        val data = it.data
                        // The session is updated only for non-null data. clearPhoto, the result
                        // and the pop run even on a null payload.
                        data?.let { user -> fragment.sessionState.saveUser(user) }
                        fragment.clearPhoto()
                        if (DebugLog.count() > 0) {
                            data.toString()
                            DebugLog.log()
                        }
                        // The result is sent under the key "request_key_edit_profile", with a
                        // bundle from AppContextProvider, before the back stack is popped.
                        FragmentResults.sendResult(AppContextProvider.createBundle(), fragment, "request_key_edit_profile")
                        fragment.navController.popBackStack()
                    }
                    Status.LOADING -> {
                        // The state view is shared by the update and deletion branches and stays
                        // visible until an ERROR hides it.
                        val stateView = fragment.editProfileBinding.state.root
                        stateView.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        val stateView = fragment.editProfileBinding.state.root
                        stateView.visibility = View.GONE
                        // A null or empty server message falls back to the unexpectedError string.
                        // For example, "" shows that string, while "Name taken" is shown as is.
                        val message = it.message?.takeUnless { it.isEmpty() }?.orEmpty() ?: fragment.getString(R.string.unexpectedError)
                        val snackbar = Snackbar.make(stateView, message, Snackbar.LENGTH_LONG)
                        snackbar.view.setBackgroundColor(ContextColors.getColor(stateView.context, R.color.snackbar_error_bg))
                        snackbar.setTextColor(ContextColors.getColor(stateView.context, R.color.snackbar_text))
                        snackbar.show()
                    }
                }
            }
            else -> {
                it as Resource<Boolean>
                when (it.status) {
                    Status.SUCCESS -> {
                        // requireActivity throws if the fragment is detached, and the cast throws
                        // if the host is not MainActivity. Downloads are cleared before the
                        // message and the navigation.
                        val activity = fragment.requireActivity() as MainActivity
                        activity.clearAllDownloads()
                        val rootView = fragment.editProfileBinding.root
                        val message = fragment.getString(R.string.profile_delete_success)
                        val bottomNavigation = fragment.getParentMainFragment()?.getMainBinding()?.bottomNavigation
                        val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT)
                        snackbar.view.setBackgroundColor(ContextColors.getColor(rootView.context, R.color.snackbar_success_bg))
                        snackbar.setActionTextColor(ContextColors.getColor(rootView.context, R.color.snackbar_text_light))
                        snackbar.setTextColor(ContextColors.getColor(rootView.context, R.color.snackbar_text_light))
                        // The action button's background is removed only when the snackbar layout
                        // contains that view.
                        val actionButton = snackbar.view.findViewById<Button>(MaterialR.id.snackbar_action)
                        if (actionButton != null) {
                            actionButton.background = null
                        }
                        // Anchoring keeps the snackbar above the bottom navigation. Without the
                        // bar it appears at the bottom of rootView.
                        if (bottomNavigation != null) {
                            snackbar.setAnchorView(bottomNavigation)
                        }
                        snackbar.show()
                        if (false == true) {
                            fragment.getParentMainFragment()?.openAuthScreen(1)
                        } else {
                            // The success snackbar is shown on rootView before navigating to the
                            // register screen with an ActionOnlyNavDirections.
                            fragment.navigateSafely(fragment.navController, ErrorMessage(R.id.action_editProfileFragment_to_registerFragment))
                        }
                    }
                    Status.LOADING -> {
                        val stateView = fragment.editProfileBinding.state.root
                        stateView.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        val stateView = fragment.editProfileBinding.state.root
                        stateView.visibility = View.GONE
                        val message = it.message?.takeUnless { it.isEmpty() }?.orEmpty() ?: fragment.getString(R.string.unexpectedError)
                        // This is the same view as stateView, which has just been hidden.
                        val anchorView = fragment.editProfileBinding.state.root
                        val bottomNavigation = fragment.getParentMainFragment()?.getMainBinding()?.bottomNavigation
                        val snackbar = Snackbar.make(anchorView, message, Snackbar.LENGTH_SHORT)
                        snackbar.view.setBackgroundColor(ContextColors.getColor(anchorView.context, R.color.snackbar_error_bg))
                        snackbar.setActionTextColor(ContextColors.getColor(anchorView.context, R.color.snackbar_text_light))
                        snackbar.setTextColor(ContextColors.getColor(anchorView.context, R.color.snackbar_text_light))
                        val actionButton = snackbar.view.findViewById<Button>(MaterialR.id.snackbar_action)
                        if (actionButton != null) {
                            actionButton.background = null
                        }
                        if (bottomNavigation != null) {
                            snackbar.setAnchorView(bottomNavigation)
                        }
                        snackbar.show()
                    }
                }
            }
        }
    }
}
