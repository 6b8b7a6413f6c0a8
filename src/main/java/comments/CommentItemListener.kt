package comments

import com.garreno.persistence.model.PostComment

/**
 * Comment-row actions beyond app.postdetail.CommentActionListener.
 */
interface CommentItemListener {
    fun onUnlikeComment(item: PostComment)
}
