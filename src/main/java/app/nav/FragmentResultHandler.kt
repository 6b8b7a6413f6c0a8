/*
 * Reacts to results delivered back to a fragment, as a two-argument function of key and value that
 * returns Unit. kind picks both the screen and the shape of the value: kinds 0, 2 and the default
 * read a BottomSheetDialogOption from a Bundle and act on it in a stories preview, edit profile or
 * register screen, while kind 1 takes comment text and a Boolean for the live screen. fragment
 * must be the type that kind expects, or the cast throws.
 */
package app.nav

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import app.util2.hideKeyboard
import app.util2.createImageFile
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.auth.register.RegisterFragment
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.app.ui.main.edit_profile.EditProfileFragment
import com.garreno.app.ui.stories.preview.StoriesPreviewFragment
import com.garreno.persistence.model.BottomSheetDialogOption
import com.garreno.persistence.model.SendLiveCommentRequest
import com.google.android.material.snackbar.Snackbar

class FragmentResultHandler(
    val fragment: BaseFragment,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(key: Any?, value: Any?): Any? {
        when (kind) {
            0 -> {
                val requestKey = key as String
                val data = value as Bundle
                // A missing key gives null, and then the handler does nothing. On API 33 and up
                // the typed BundleCompat read is used; below that the untyped read is cast with
                // as?, so a value of another type also gives null.
                val option = if (data.containsKey("BottomSheetDialogOption")) {
                    (if (Build.VERSION.SDK_INT >= 33) {
                        BundleCompat.getParcelable(data, "BottomSheetDialogOption", BottomSheetDialogOption::class.java)
                            as BottomSheetDialogOption?
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelable<Parcelable>("BottomSheetDialogOption") as? BottomSheetDialogOption
                    }) as BottomSheetDialogOption?
                } else null
                if (option != null) {
                    val target0 = fragment as StoriesPreviewFragment
                    // Matches the tag by id; if tags is null or no tag has that id, the selection
                    // is left unchanged.
                    val item = target0.viewModel.tags?.firstOrNull { it.id == option.id }
                    if (item != null) {
                        target0.setSelectedTag(item)
                    }
                }
            }
            1 -> {
                val text = key as String
                value as Boolean
                // Whitespace-only text, such as three spaces, trims to nothing and shows the
                // warning snackbar instead of sending.
                val isEmpty = text.trim().isEmpty()
                val target0 = fragment as LiveFragment
                if (isEmpty) {
                    val s = Snackbar.make(
                        target0.liveBinding.commentInput,
                        target0.getString(2132017434),
                        Snackbar.LENGTH_LONG
                    )
                    s.view.setBackgroundColor(ContextCompat.getColor(target0.liveBinding.commentInput.context, 2131100827))
                    s.setTextColor(ContextCompat.getColor(target0.liveBinding.commentInput.context, 2131100830))
                    s.show()
                    // The input is cleared on both paths, so a rejected comment is not left in the
                    // field.
                    target0.liveBinding.commentInput.clear()
                } else {
                    target0.liveBinding.commentInput.clear()
                    // With no post, the polling URL is sent as "".
                    target0.viewModel.sendCommentRequest.value =
                        SendLiveCommentRequest(text, target0.post?.polling_post_url ?: "")
                }
            }
            2 -> {
                val requestKey = key as String
                val data = value as Bundle
                val option = if (data.containsKey("BottomSheetDialogOption")) {
                    (if (Build.VERSION.SDK_INT >= 33) {
                        BundleCompat.getParcelable(data, "BottomSheetDialogOption", BottomSheetDialogOption::class.java)
                            as BottomSheetDialogOption?
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelable<Parcelable>("BottomSheetDialogOption") as? BottomSheetDialogOption
                    }) as BottomSheetDialogOption?
                } else null
                if (option != null) {
                    val target0 = fragment as EditProfileFragment
                    // Options are matched by equality against the screen's own list: entry 0 opens
                    // the picker filtered to image MIME types, entry 1 starts the camera, and any
                    // other option is ignored. The list needs at least two entries whenever entry
                    // 0 does not match, or the index throws.
                    if (option == target0.bottomSheetOptions[0]) {
                        target0.imagePickerLauncher.launch("image/*")
                    } else if (option == target0.bottomSheetOptions[1]) {
                        target0.requireActivity().hideKeyboard()
                        // A fresh file is created and stored in the view model before launching,
                        // and the camera is launched only when photoFile is non-null afterwards.
                        target0.viewModel.updatePhotoFile(createImageFile(target0.requireContext()))
                        target0.viewModel.photoFile?.let { f ->
                            // The edit profile camera takes a preview bitmap and writes its own file.
                            target0.cameraLauncher.launch(null)
                        }
                    }
                }
            }
            else -> {
                val requestKey = key as String
                val data = value as Bundle
                val option = if (data.containsKey("BottomSheetDialogOption")) {
                    (if (Build.VERSION.SDK_INT >= 33) {
                        BundleCompat.getParcelable(data, "BottomSheetDialogOption", BottomSheetDialogOption::class.java)
                            as BottomSheetDialogOption?
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelable<Parcelable>("BottomSheetDialogOption") as? BottomSheetDialogOption
                    }) as BottomSheetDialogOption?
                } else null
                if (option != null) {
                    val target0 = fragment as RegisterFragment
                    // Same matching as kind 2, but entry 0 opens the system photo picker limited
                    // to images.
                    if (option == target0.bottomSheetOptions[0]) {
                        val request =
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        target0.galleryLauncher.launch(request)
                    } else if (option == target0.bottomSheetOptions[1]) {
                        // Earlier selections are cleared before a new file replaces
                        // viewModel.photoFile.
                        target0.clearSelectedFiles()
                        target0.viewModel.photoFile = createImageFile(target0.requireContext())
                        target0.viewModel.photoFile?.let { f ->
                            val cameraUri = FileProvider.getUriForFile(
                                target0.requireContext(),
                                "${target0.requireContext().packageName}.fileprovider",
                                f,
                            )
                            target0.cameraLauncher.launch(cameraUri)
                        }
                    }
                }
            }
        }
        // Every kind ends by returning Unit, so nothing is reported back to the caller.
        return Unit
    }
}
