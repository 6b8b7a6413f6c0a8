/*
 * Handles the clicks on the story preview screen, with the integer kind choosing the action. Kind
 * 0 checks that a tag is picked, then queues a background upload job built from the preview state
 * and moves on to the success screen. Kind 1 asks for confirmation before leaving, and any other
 * kind opens the tag picker. Video and image uploads share one unique work name, so successive
 * stories are chained in order instead of running side by side.
 */
package app.nav

import android.net.Uri
import android.view.View
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.core.content.ContextCompat as ContextColors
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import app.ui.listeners.DialogCancelListener
import com.garreno.app.R
import com.garreno.app.ui.stories.StoriesImageWorker
import com.garreno.app.ui.stories.StoriesVideoWorker
import com.garreno.app.ui.stories.preview.StoriesPreviewFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

class StoriesPreviewClickListener(val fragment: StoriesPreviewFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Without a selected tag nothing is queued and the user stays on the preview; the
                // snackbar is anchored to the input layout.
                if (fragment.selectedTag == null) {
                    // A tag is required before publishing
                    val view = fragment.previewBinding.inputLayout
                    val message = fragment.getString(2132017805)
                    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                    snackbar.view.setBackgroundColor(
                        ContextColors.getColor(view.context, 2131100827)
                    )
                    snackbar.setTextColor(
                        ContextColors.getColor(view.context, 2131100830)
                    )
                    snackbar.show()
                } else {
                    // Only the exact strings "24", "48" and "72" map to themselves, and any other
                    // text falls back to 24, so the worker always gets one of those three hour
                    // counts.
                    val swipeInput = when (fragment.previewBinding.durationButton.durationText) {
                        "24" -> 24
                        "48" -> 48
                        "72" -> 72
                        else -> 24
                    }


                    // selectedTag is a property read again here, so the compiler can't carry over
                    // the null check above; the elvis -1 covers that. The same id becomes the work
                    // tag as text, e.g. tag 7 gives the tag "7".
                    val tagID = fragment.selectedTag?.id ?: -1
                    if (fragment.mediaType == "video") {
                        // A trimmed copy is used when one exists, else the original uri parsed
                        // from the navigation arguments; isTrimmed records which one and is sent
                        // as video_is_trimmed.
                        val trimmedUri = fragment.trimmedUri ?: Uri.parse(fragment.navArgs.uriString)
                        val isTrimmed = fragment.trimmedUri != null
                        // The front camera flag travels as the string "true" or "false", not as a
                        // boolean, so the reader must parse it back.
                        val data = Data.Builder()
                            .putString("video_uri_input", trimmedUri.toString())
                            .putString("video_flip_input", fragment.navArgs.isFrontCameraRecording.toString())
                            .putBoolean("video_is_trimmed", isTrimmed)
                            .putInt("duration", swipeInput)
                            .putInt("tag_id", tagID)
                            .build()

                        // The work waits for a network connection. It asks to run expedited, and
                        // when the app's expedited quota is used up it runs as ordinary work
                        // instead of being rejected.
                        val workRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<StoriesVideoWorker>()
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build()
                            )
                            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                            .setInputData(data)
                            .addTag("$tagID")
                            .build()

                        // Both media branches use the name "create_story_worker" with
                        // APPEND_OR_REPLACE. A new story is appended after any unfinished one, and
                        // if the earlier chain failed or was cancelled, a fresh chain is started
                        // in its place.
                        WorkManager.getInstance(fragment.requireContext()).enqueueUniqueWork("create_story_worker", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest).result!!

                    } else if (fragment.mediaType == "image") {

                        // Image uploads send only the file uri, duration and tag id; there is no
                        // trim or camera flip data for this media type.
                        val data = Data.Builder()
                            .putString("file_uri_input", fragment.imageUri.toString())
                            .putInt("duration", swipeInput)
                            .putInt("tag_id", tagID)
                            .build()

                        val workRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<StoriesImageWorker>()
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build()
                            )
                            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                            .setInputData(data)
                            .addTag("$tagID")
                            .build()

                        WorkManager.getInstance(fragment.requireContext())
                            .enqueueUniqueWork("create_story_worker", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
                            .result!!

                    } else {
                        // Unsupported media type
                        val view = fragment.previewBinding.sendButton
                        val message = fragment.getString(2132017602)
                        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                        snackbar.view.setBackgroundColor(
                            ContextColors.getColor(view.context, 2131100827)
                        )
                        snackbar.setTextColor(
                            ContextColors.getColor(view.context, 2131100830)
                        )
                        snackbar.show()
                        // Returning here skips the navigation below, so the success screen is
                        // reached only after one of the two work requests was enqueued.
                        return
                    }


                    // navigate to success fragment
                    fragment.navigateSafely(fragment.getNavController(), ActionDirections(R.id.storiesSuccessFragment))
                }
            }
            1 -> {
                // Outside taps and back presses can't dismiss this dialog, so one of its two
                // buttons must be chosen. The negative one uses DialogClickListener kind 0, which
                // pops this fragment off the back stack.
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(fragment.getString(2132017308))
                    .setNegativeButton(fragment.getString(2132018561), DialogClickListener(fragment, 0))
                    .setPositiveButton(
                        fragment.getString(2132018170),
                        DialogCancelListener(1)
                    )
                    .setCancelable(false)
                    .create()
                    .show()
            }
            else -> fragment.showTagPicker()
        }
    }
}
