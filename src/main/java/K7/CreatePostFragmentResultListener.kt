/*
 * Handles fragment results from bottom sheets on the create-post screen, with kind choosing
 * between the tag picker and the media-source picker. Both branches read a BottomSheetDialogOption
 * from the bundle: through the typed getParcelable on Android 13 and later, and through a cast on
 * older versions. Kind 0 matches the option's id against the view model's tags and shows the
 * chosen tag's name. The other kind compares the option with the fragment's tagOptions to open
 * either the system media picker or a camera capture.
 */
package K7

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.garreno.app.ui.main.community.create_post.CreatePostFragment
import com.garreno.persistence.model.BottomSheetDialogOption
import app.util2.createImageFile
import app.util2.hideKeyboard

class CreatePostFragmentResultListener(
    val fragment: CreatePostFragment,
    val kind: Int,
) : (String, Bundle) -> Unit {
    /**
     * requestKey is not read. The kind fixed at construction alone decides how the bundle is
     * handled.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val className = if (bundle.containsKey("BottomSheetDialogOption")) {
                    // The class-typed getParcelable overload only exists from API 33, hence the
                    // version split.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("BottomSheetDialogOption", BottomSheetDialogOption::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("BottomSheetDialogOption") as? BottomSheetDialogOption
                    }
                } else {
                    null
                }
                // Despite its name, className holds the picked option, and only its id is used.
                if (className != null) {
                    val tags = fragment.viewModel.tags
                    // If tags are not loaded or no tag has that id, the pick is dropped without
                    // feedback.
                    val tag = tags?.find { it.id == className.id }
                    if (tag != null) {
                        fragment.selectedTag = tag
                        // The name comes from selectedTag after assignment, so input2 always
                        // reflects the stored tag.
                        fragment.postBinding.input2.setText(fragment.selectedTag?.name.toString())
                        fragment.requireActivity().hideKeyboard()
                    }
                }
            }
            else -> {
                val value = if (bundle.containsKey("BottomSheetDialogOption")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("BottomSheetDialogOption", BottomSheetDialogOption::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("BottomSheetDialogOption") as? BottomSheetDialogOption
                    }
                } else {
                    null
                }
                if (value != null) {
                    // Options are matched by equality with tagOptions entries: index 0 opens the
                    // media picker and index 1 captures with the camera. Any other option does
                    // nothing.
                    if (value == fragment.tagOptions[0]) {
                        val type = fragment.args.type.equals("IMAGE", ignoreCase = false)
                        fragment.cameraLauncher.launch(
                            if (type) {
                                // The picker filter follows args.type: IMAGE gets images only,
                                // while every other type, null included, gets videos only.
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            } else {
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                            },
                        )
                    } else if (value == fragment.tagOptions[1]) {
                        // Earlier temp files are removed before a new capture creates another.
                        fragment.deleteTempFiles()
                        if (fragment.args.type.equals("IMAGE", ignoreCase = false)) {
                            // The file is stored in the view model before its content URI is
                            // built. CreatePostResultCallback kind 0 reads it back from
                            // viewModel.imageFile.
                            val image = createImageFile(fragment.requireContext())
                            fragment.viewModel.updateImageFile(image)
                            fragment.viewModel.imageFile?.let {
                                // The authority is packageName plus ".fileprovider". getUriForFile
                                // throws if no FileProvider is declared with that authority.
                                val outputFileUri = FileProvider.getUriForFile(
                                    fragment.requireContext(),
                                    "${fragment.requireContext().packageName}.fileprovider",
                                    it,
                                )
                                fragment.mediaPickerLauncher.launch(outputFileUri)
                            }
                        } else {
                            // CreatePostResultCallback kind 1 also checks returned videos against
                            // the same byte limit.
                            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                            // 200 MB video size limit
                            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 209715200L)
                            fragment.videoPickerLauncher.launch(intent)
                        }
                    }
                }
            }
        }
    }
}
