/*
 * Routes values from several observed sources into the lesson detail fragment, with one instance
 * per source chosen by the action code. Each branch casts the untyped value to the type that
 * source is expected to emit, then writes fragment state or toggles comments-panel views; a value
 * of another type for a given code fails the cast. The edit and reply layouts share the comments
 * panel, and opening the edit layout hides the reply layout.
 */
package app.lesson.detail

import android.view.View
import com.bumptech.glide.c_2
import com.garreno.app.R
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.LessonDetailItem
import com.garreno.persistence.model.PostComment
import app.util2.loadImage

class LessonDetailObserver(
    val fragment: LessonDetailFragment,
    // Selects which observed value this instance handles
    val action: Int
) : (Any?) -> Unit {

    override fun invoke(model: Any?) {
        when (action) {
            // A null position is stored as 0.
            1 -> fragment.lastPosition = model as Int? ?: 0

            2 -> {
                val m = model as PostComment?
                if (m == null) {
                    fragment.viewBinding.commentsPanel.editCommentLayout.visibility = View.GONE
                } else {
                    // Length of the comment being edited; it is 0 when the comment has no text,
                    // which skips the cursor placement below.
                    val count = m.comment?.length ?: 0

                    fragment.viewBinding.commentsPanel.replyInput.editText().setText(m.comment ?: "")
                    if (count > 0) {
                        // Puts the cursor after the last character, e.g. at 12 for a 12-character
                        // comment.
                        fragment.viewBinding.commentsPanel.replyInput.editText().setSelection(count)
                    }

                    fragment.viewBinding.commentsPanel.editCommentLayout.visibility = View.VISIBLE
                    fragment.viewBinding.commentsPanel.replyCommentLayout.visibility = View.GONE
                }
            }

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val m = model as List<DownloadItem>
                // With no download record, a placeholder item with download_status -1 is used. It
                // is stored before the list is submitted because the new adapter item reads
                // fragment.downloadItem.
                fragment.downloadItem = m.firstOrNull() ?: DownloadItem(download_status = -1)
                fragment.lessonAdapter?.submitList(mutableListOf(LessonDetailItem(fragment.getLesson().copy(), fragment.downloadItem)))
                fragment.showMediaContent()

            }

            3 -> {
                val m = model as PostComment?
                if (m == null) {
                    fragment.viewBinding.commentsPanel.replyCommentLayout.visibility = View.GONE
                } else {
                    fragment.viewBinding.commentsPanel.replyCommentLayout.visibility = View.VISIBLE
                    fragment.viewBinding.commentsPanel.replyLabel.text =
                        c_2.y(fragment, fragment.userData.value == true, m.appuser?.name)
                    fragment.viewBinding.commentsPanel.replyUserName.text = m.appuser?.name ?: ""
                    fragment.viewBinding.commentsPanel.replyComment.text = m.comment
                    fragment
                        .viewBinding.commentsPanel.commentUserAvatarReply
                        .loadImage(m.appuser?.image.toString(), placeholderDrawable = R.drawable.placeholder_accent)
                }
            }

            else -> {
                // A null login state leaves the inputs and label untouched; otherwise the reply
                // label is rebuilt for the comment currently being replied to.
                val m = model as Boolean?
                m?.let { isLoggedIn ->
                    fragment.viewBinding.commentsPanel.replyInput.setLoggedIn(isLoggedIn)
                    fragment.viewBinding.commentInput.setLoggedIn(isLoggedIn)
                    fragment.viewBinding.commentsPanel.replyLabel.text =
                        c_2.y(fragment, isLoggedIn, fragment.replyingComment.value?.appuser?.name)
                }

            }
        }
    }

}
