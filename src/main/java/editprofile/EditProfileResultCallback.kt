/*
 * Handles results of what the edit-profile screen launches, chosen by index: a picked content Uri,
 * a camera capture flag, or a map of permission grants. Both image branches leave a file in the
 * view model's tempPhotoFile, resize it into photoFile and call uploadProfilePhoto. The permission
 * branch opens the photo options only when every request was granted. result is cast unchecked to
 * the type each index expects.
 */
package editprofile

import android.net.Uri
import com.garreno.app.R
import com.garreno.app.ui.main.edit_profile.EditProfileFragment
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat as ContextColors
import result.BooleanResultListener
import app.util2.copyStream
import app.util2.createImageFile
import app.util2.resizeAndRotateImage

/**
 * Activity-result callbacks of [EditProfileFragment] (gallery pick, camera capture and
 * permission request), selected by [index].
 */
class EditProfileResultCallback(private val fragment: EditProfileFragment, private val index: Int) : BooleanResultListener {
    override fun onResult(result: Any) {
        when (index) {
            1 -> {
                val success = result as Boolean
                if (success) {
                    // Reads the file the camera wrote into tempPhotoFile. If tempPhotoFile is
                    // null, photoFile becomes null and uploadProfilePhoto still runs.
                    fragment.photoFile = fragment.viewModel.tempPhotoFile?.resizeAndRotateImage(fragment.requireContext(), 600)
                    fragment.uploadProfilePhoto()
                } else {
                    // A failed or cancelled capture clears any photo.
                    fragment.clearPhoto()
                }
            }
            0 -> {
                (result as Uri?)?.also {
                    try {
                        // Drop any prior photo before replacing it.
                        fragment.clearPhoto()
                        // A new file is created for each pick and held in the view model, so it
                        // survives until the resize reads it.
                        fragment.viewModel.tempPhotoFile = createImageFile(fragment.requireContext())
                        val inputStream = fragment.requireContext().contentResolver.openInputStream(it)
                        // If the resolver returns no stream, nothing is copied or uploaded and no
                        // message is shown.
                        inputStream?.let { input ->
                            fragment.viewModel.tempPhotoFile?.let { f -> input.copyStream(f) }
                            fragment.photoFile = fragment.viewModel.tempPhotoFile?.resizeAndRotateImage(fragment.requireContext(), 600)
                            fragment.uploadProfilePhoto()
                        }
                    } catch (exc: Exception) {
                        val imageView = fragment.editProfileBinding.image
                        val snackbar = Snackbar.make(imageView, fragment.getString(R.string.unexpectedError), Snackbar.LENGTH_LONG)
                        snackbar.view.setBackgroundColor(ContextColors.getColor(imageView.context, R.color.snackbar_error_bg))
                        snackbar.setTextColor(ContextColors.getColor(imageView.context, R.color.snackbar_text))
                        snackbar.show()
                    }
                }
            }
            else -> {
                val permissions = result as Map<*, Boolean>
                // all is true for an empty map, so a request with no entries also opens the
                // options dialog.
                if (permissions.all { permission -> permission.value }) {
                    fragment.showOptionsDialog()
                } else {
                    val imageView = fragment.editProfileBinding.image
                    val snackbar = Snackbar.make(imageView, fragment.getString(R.string.permissionNotGranted), Snackbar.LENGTH_LONG)
                    snackbar.view.setBackgroundColor(ContextColors.getColor(imageView.context, R.color.snackbar_error_bg))
                    snackbar.setTextColor(ContextColors.getColor(imageView.context, R.color.snackbar_text))
                    snackbar.show()
                }
            }
        }
    }
}
