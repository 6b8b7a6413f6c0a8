package app.lesson.detail

import android.view.View
import com.bumptech.glide.c_2
import com.garreno.app.R
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.LessonDetailItem
import com.garreno.persistence.model.PostComment
import util.loadImage

class LessonDetailObserver(
    val fragment: LessonDetailFragment,
    // Selects which observed value this instance handles
    val action: Int
) : (Any?) -> Unit {

    override fun invoke(model: Any?) {
        when (action) {
            // A null position is allowed and is stored as is.
            1 -> fragment.lastPosition = model as Int?

            2 -> {
                val m = model as PostComment?
                if (m == null) {
                    fragment.binding.commentLayout.editCommentLayout.visibility = View.GONE
                } else {
                    val count = m.comment?.length ?: 0

                    fragment.binding.commentLayout.commentInput.editText().setText(m.comment.toString())
                    // Puts the cursor after the last character of the loaded comment.
                    if (count > 0) {
                        fragment.binding.commentLayout.commentInput.editText().setSelection(count)
                    }

                    // The edit and reply panels are never shown together, so showing edit hides
                    // reply.
                    fragment.binding.commentLayout.editCommentLayout.visibility = View.VISIBLE
                    fragment.binding.commentLayout.replyCommentLayout.visibility = View.GONE
                }
            }

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val m = model as List<DownloadItem>
                // An empty list is replaced by a DownloadItem with status -1, so downloadItem is
                // never null after this.
                fragment.downloadItem = m.firstOrNull() ?: DownloadItem(status = -1)
                fragment.lessonAdapter?.submitList(mutableListOf(LessonDetailItem(fragment.lesson.copy(), fragment.downloadItem)))
                fragment.showMediaContent()

            }

            3 -> {
                val m = model as PostComment?
                if (m == null) {
                    fragment.binding.commentLayout.replyCommentLayout.visibility = View.GONE
                } else {
                    fragment.binding.commentLayout.replyCommentLayout.visibility = View.VISIBLE
                    fragment.binding.commentLayout.replyLabel.text =
                        c_2.y(fragment, fragment.userData.value == true, m.appuser?.name)
                    fragment.binding.commentLayout.replyUserName.text = m.appuser?.name.toString()
                    fragment.binding.commentLayout.replyComment.text = m.comment
                    fragment
                        .binding.commentLayout.commentUserAvatarReply
                        .loadImage(m.appuser?.image.toString(), placeholder = R.drawable.placeholder_accent)
                }
            }

            else -> {
                // Login state: a null value is ignored. The reply label is recomputed because it
                // depends on both login state and the reply target.
                val m = model as Boolean?
                m?.let { isLoggedIn ->
                    fragment.binding.commentLayout.commentInput.setLoggedIn(isLoggedIn)
                    fragment.binding.commentButton.setLoggedIn(isLoggedIn)
                    fragment.binding.commentLayout.replyLabel.text =
                        c_2.y(fragment, isLoggedIn, fragment.commentsRefresh.value?.appuser?.name)
                }

            }
        }
    }

}
