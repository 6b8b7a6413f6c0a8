/*
 * Routes clicks on the post-creation screen to a behaviour picked by the kind integer given at
 * construction, so one class serves several views. Most kinds do one of three things: toggle or
 * forward clicks between binding views, open the video player, or ask the fragment for media
 * permission. Kind 3 either hides the playback bar or discards temp files and leaves the screen.
 * Kind 7 publishes the post. Image and text posts go to the view model as a CreatePostRequest. Any
 * other type is queued as a unique background job for PostVideoCommunityWorker, and the screen
 * navigates on without waiting for the upload.
 */
package K7

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.workDataOf
import com.garreno.app.ui.main.community.PostVideoCommunityWorker
import com.garreno.app.ui.main.community.create_post.CreatePostFragment
import com.garreno.persistence.model.CreatePostRequest
import app.util2.hideKeyboard

/**
 * kind selects the branch in onClick. Values above 7, and negatives, reach the else branch, which
 * behaves exactly like kind 8.
 */
class CreatePostClickListener(
    val fragment: CreatePostFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.postBinding.checkBox2.toggle()
            }
            1 -> {
                fragment.showVideoPlayer()
            }
            2 -> {
                fragment.postBinding.checkBox.toggle()
            }
            3 -> {
                // A visible bottom bar means the video preview is showing, so the first press only
                // stops playback and hides the bar. A later press cleans up and pops the screen.
                if (fragment.postBinding.bottomBar.visibility == View.VISIBLE) {
                    fragment.postBinding.player.player?.stop()
                    fragment.postBinding.bottomBar.visibility = View.GONE
                } else {
                    // Temp files are deleted before popping so captured media is not left behind
                    // by this screen.
                    fragment.deleteTempFiles()
                    fragment.navController.popBackStack()
                }
            }
            4 -> {
                // performClick is used instead of toggle so any click listener on checkBox2 also
                // runs.
                fragment.postBinding.checkBox2.performClick()
            }
            5 -> {
                // The comparison is case-sensitive and a null type never equals "IMAGE", so null
                // or lower-case types take the permission path.
                if (!fragment.args.type.equals("IMAGE", ignoreCase = false)) {
                    fragment.requestMediaPermission()
                } else {
                    // For image posts both the placeholder icon and the image view get a click, in
                    // that order, so whatever listeners they carry both run.
                    fragment.postBinding.icon.performClick()
                    fragment.postBinding.image.performClick()
                }
            }
            6 -> {
                // The tag picker is skipped entirely for private posts.
                if (!fragment.args.isPrivate) {
                    fragment.showTagPicker()
                }
            }
            7 -> {
                // validateInput(true) checks the form and may show its own snackbar. Nothing else
                // happens when it fails.
                if (fragment.validateInput(showSnackbar = true)) {
                    fragment.requireActivity().hideKeyboard()
                    val imagePost = fragment.args.type.equals("IMAGE", ignoreCase = false)
                    val textPost = fragment.args.type.equals("TEXT", ignoreCase = false)
                    if (imagePost || textPost) {
                        // The post type comes from imagePath rather than args.type, so an IMAGE
                        // screen with no uploaded path is sent as TEXT. Anonymity requires both
                        // the checkbox and dataStore.canPostAnonymously().
                        fragment.viewModel.createPostRequest.value =
                            CreatePostRequest(
                                type = if (fragment.imagePath == null) "TEXT" else "IMAGE",
                                path = fragment.imagePath,
                                caption = fragment.postBinding.input.text.toString(),
                                tagId = fragment.selectedTag?.id.toString(),
                                isPeak = fragment.postBinding.checkBox2.isChecked,
                                isAnonymous = fragment.postBinding.checkBox.isChecked && fragment.dataStore.canPostAnonymously(),
                            )
                    } else {
                        // With no tag selected the worker gets -1 under tag_id and the request is
                        // tagged "-1". Meanwhile video_tag_input carries the string form of the
                        // nullable id.
                        val tagId = fragment.selectedTag?.id ?: -1
                        val data = workDataOf(
                            "video_uri_input" to fragment.videoUri.toString(),
                            "video_desc_input" to fragment.postBinding.input.text.toString(),
                            "video_tag_input" to fragment.selectedTag?.id.toString(),
                            "video_orientation_input" to fragment.isVideoLandscape,
                            "video_fixed_input" to fragment.postBinding.checkBox2.isChecked,
                            "video_anonymous_input" to fragment.postBinding.run {
                                checkBox.isChecked && fragment.dataStore.canPostAnonymously()
                            },
                            "tag_id" to tagId,
                        )
                        // The job waits for a connected network and asks to run expedited. If the
                        // expedited quota is used up, it falls back to normal scheduling.
                        val request =
                            OneTimeWorkRequest.Builder(PostVideoCommunityWorker::class.java)
                                .setConstraints(
                                    Constraints.Builder()
                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                        .build(),
                                )
                                .setInputData(data)
                                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                                .addTag(tagId.toString())
                                .build()
                        // Every video upload shares the unique name create_post_worker.
                        // APPEND_OR_REPLACE chains a new upload after pending ones, or starts a
                        // fresh chain if the earlier one failed or was cancelled.
                        fragment.workManager
                            .beginUniqueWork("create_post_worker", ExistingWorkPolicy.APPEND_OR_REPLACE, request).enqueue()
                        // Navigation happens right after enqueueing, so the worker's outcome is
                        // not awaited here.
                        fragment.navigateSafely(
                            fragment.navController,
                            ActionOnlyNavDirections(2131361866),
                        )
                    }
                }
            }
            8 -> {
                // Without a chosen video the click asks for permission first. Once videoUri is
                // set, it opens the player instead.
                if (fragment.videoUri == null) {
                    fragment.requestMediaPermission()
                } else {
                    fragment.showVideoPlayer()
                }
            }
            else -> {
                if (fragment.videoUri == null) {
                    fragment.requestMediaPermission()
                } else {
                    fragment.showVideoPlayer()
                }
            }
        }
    }
}
