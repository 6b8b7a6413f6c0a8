/*
 * Handles results delivered back to the lesson detail fragment, with one instance per result
 * source chosen by the action code. Most branches read a Bundle, using the typed getParcelable on
 * API 33 and later and the older untyped call below that. They then update the displayed lesson,
 * navigate, or drive the child video fragment tagged media_fragment. Lesson changes go both to the
 * fragment's own lesson and to a fresh single-item list submitted to the adapter. The comment
 * branch instead receives its text as requestKey and a Boolean as result.
 */
package app.lesson.detail

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlaybackException
import com.garreno.app.R
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment
import com.garreno.app.ui.main.exoplayer_video.handler
import com.garreno.app.ui.main.exoplayer_video.initializePlayer
import com.garreno.app.ui.main.exoplayer_video.isPlayerInitialized
import com.garreno.app.ui.main.exoplayer_video.player
import com.garreno.app.ui.main.exoplayer_video.playerListener
import com.garreno.persistence.model.BottomSheetDialogOption
import com.garreno.persistence.model.LessonDetailItem
import com.garreno.persistence.model.Note
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.Rating
import com.google.android.material.snackbar.Snackbar
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import androidx.media3.common.PlaybackException

class LessonDetailResultHandler(
    val fragment: LessonDetailFragment,
    // Selects which result this instance handles
    val action: Int
) : (Any, Any) -> Unit {

    override fun invoke(requestKey: Any, result: Any) {
        when (action) {
            4 -> {
                val bundle = result as Bundle
                @Suppress("DEPRECATION")
                val rating = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("rating", Rating::class.java)
                } else {
                    bundle.getParcelable("rating") as? Rating
                }

                // A forced rating takes precedence: the fragment returns with its result, and any
                // rating in the bundle is ignored.
                if (bundle.getBoolean("is_force_rating")) {
                    fragment.returnWithResult()
                } else if (rating != null) {
                    // Only id and rating carry over into the new Rating. The fragment's lesson is
                    // mutated, and a copy holding the same rating is submitted, so later
                    // getLesson() reads also see the change.
                    val updated = Rating(rating.id, rating.rating)
                    fragment.getLesson().rating = updated
                    val updatedLesson = fragment.getLesson().copy(rating = updated)
                    fragment.lessonAdapter?.submitList(mutableListOf(LessonDetailItem(updatedLesson, fragment.downloadItem)))
                }
            }

            0 -> {
                val bundle = result as Bundle
                // Only a true unauthorized flag acts; a missing key reads as false and nothing
                // happens.
                if (bundle.getBoolean("unauthorized")) {
                    fragment.navigateSafely(
                        fragment.navController,
                        ActionDirections(R.id.authFragment)
                    )
                }
            }

            2 -> {
                val bundle = result as Bundle
                @Suppress("DEPRECATION")
                val dialogOption = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A missing option key yields null, and the whole branch is then skipped.
                    bundle.takeIf { it.containsKey("BottomSheetDialogOption") }
                        ?.getParcelable("BottomSheetDialogOption", BottomSheetDialogOption::class.java)
                } else {
                    bundle.takeIf { it.containsKey("BottomSheetDialogOption") }
                        ?.getParcelable<BottomSheetDialogOption>("BottomSheetDialogOption") as? BottomSheetDialogOption
                }

                if (dialogOption != null) {
                    val child =
                        fragment.childFragmentManager.findFragmentByTag("media_fragment") as? ExoPlayerVideoFragment

                    if (child != null) {
                        val name = dialogOption.text
                        if (name != null) {
                            // Strips every x from the option label and parses the rest, e.g.
                            // "1.5x" becomes 1.5f; a label that is not numeric after stripping
                            // throws NumberFormatException.
                            val selectedSpeed = name.replace("x", "").toFloat()
                            child.setPlaybackSpeed(selectedSpeed)
                        }
                    }
                }
            }

            1 -> {
                val bundle = result as Bundle
                @Suppress("DEPRECATION")
                val dialogOption = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.takeIf { it.containsKey("BottomSheetDialogOption") }
                        ?.getParcelable("BottomSheetDialogOption", BottomSheetDialogOption::class.java)
                } else {
                    bundle.takeIf { it.containsKey("BottomSheetDialogOption") }
                        ?.getParcelable<BottomSheetDialogOption>("BottomSheetDialogOption") as? BottomSheetDialogOption
                }

                if (dialogOption != null) {
                    val child =
                        fragment.childFragmentManager.findFragmentByTag("media_fragment") as? ExoPlayerVideoFragment

                    if (child != null) {
                        // Passes the chosen option's id to the player fragment and falls back to
                        // -2 when no id is available.
                        child.selectQuality(dialogOption?.id ?: -2)
                    }
                }
            }

            3 -> {
                val bundle = result as Bundle
                @Suppress("DEPRECATION")
                val dialogOption = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.takeIf { it.containsKey("BottomSheetDialogOption") }
                        ?.getParcelable("BottomSheetDialogOption", BottomSheetDialogOption::class.java)
                } else {
                    bundle.takeIf { it.containsKey("BottomSheetDialogOption") }
                        ?.getParcelable<BottomSheetDialogOption>("BottomSheetDialogOption") as? BottomSheetDialogOption
                }

                if (dialogOption != null) {
                    val child = fragment.childFragmentManager.findFragmentByTag("media_fragment")

                    if (child is ExoPlayerVideoFragment) {
                        // Options are matched by equality against the fragment's videoHelpOptions:
                        // the first entry rebuilds the player, and the second routes a synthetic
                        // error through the player listener.
                        if (dialogOption == fragment.videoHelpOptions[0]) {
                            // Restart the player from scratch
                            child.view?.findViewById<androidx.media3.ui.PlayerView>(R.id.exoPlayer)?.setPlayer(null)
                            child.player = null
                            // removeCallbacksAndMessages(null) clears every pending callback and
                            // message on that handler, so no task queued for the old player runs
                            // after the reset.
                            child.handler.removeCallbacksAndMessages(null)
                            child.isPlayerInitialized = false
                            child.initializePlayer()
                        } else if (dialogOption == fragment.videoHelpOptions[1]) {
                            // Feeds an unexpected ExoPlaybackException with an unspecified error
                            // code to the player's own listener, so this option follows the same
                            // onPlayerError path as a real playback failure.
                            child.playerListener()
                                .onPlayerError(ExoPlaybackException.createForUnexpected(RuntimeException("Reload"), PlaybackException.ERROR_CODE_UNSPECIFIED))
                        }
                    }
                }
            }

            5 -> {
                val commentText = requestKey as String
                val shareOnFacebook = result as Boolean

                // Whitespace-only text such as "   " counts as empty and shows the snackbar
                // instead of posting.
                if (commentText.trim().isNotEmpty()) {
                    // The input is cleared on the send path and the empty path alike.
                    fragment.viewBinding.commentsPanel.replyInput.clear()
                    if (fragment.editingComment.value != null) {
                        // Editing existing comment
                        fragment.editingComment.value?.let {
                            // An edit keeps the existing comment's other fields and changes only
                            // its text and lesson id; the share flag is not used on this path.
                            val editedComment = it.copy(
                                comment = commentText,
                                lessonId = fragment.getLesson().id
                            )
                            fragment.viewModel.editComment.value = editedComment
                        }
                    } else {
                        // Posting new comment or reply
                        val newComment = PostComment(
                            lessonId = fragment.getLesson().id,
                            comment = commentText,
                            comment_reply_id = fragment.replyingComment.value?.comment_reply_id
                                ?: fragment.replyingComment.value?.id,
                            shareOnFacebook = shareOnFacebook && fragment.dataStore.isFacebookConnected()
                        )
                        // The reply target's comment_reply_id is used when present, else its own
                        // id, so answering a reply reuses the parent id that reply carries; with
                        // no reply target the field is null. Sharing is requested only when the
                        // user asked for it and the data store reports a Facebook connection.
                        fragment.viewModel.postComment.value = newComment
                    }
                } else {
                    val root = fragment.viewBinding.commentsPanel.root
                    val snackbar = Snackbar.make(
                        root,
                        fragment.getString(R.string.toast_message_empty_field), Snackbar.LENGTH_LONG
                    )
                    snackbar.view.setBackgroundColor(ContextCompat.getColor(root.context, R.color.colorSecondary))
                    snackbar.setTextColor(ContextCompat.getColor(root.context, R.color.colorSurface))
                    snackbar.show()
                    fragment.viewBinding.commentsPanel.replyInput.clear()
                }
            }

            else -> {
                val bundle = result as Bundle
                @Suppress("DEPRECATION")
                val note = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("Note", Note::class.java)
                } else {
                    bundle.getParcelable("Note") as? Note
                }
                // A missing note, or a note without an id, clears the annotation; otherwise the
                // note replaces it.
                if (note?.id == null) {
                    val updated = fragment.getLesson().copy(annotation = null)
                    fragment.lessonAdapter?.submitList(mutableListOf(LessonDetailItem(updated, fragment.downloadItem)))
                    fragment.getLesson().annotation = null
                } else {
                    val updated = fragment.getLesson().copy(annotation = note)
                    fragment.lessonAdapter?.submitList(mutableListOf(LessonDetailItem(updated, fragment.downloadItem)))
                    fragment.getLesson().annotation = note
                }
            }
        }
    }
}
