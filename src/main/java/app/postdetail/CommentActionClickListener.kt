/*
 * Handles a tap on one of a comment's action buttons. Depending on kind, it hands the comment to
 * the holder's CommentActionListener to like, reply or report. A like tap also updates the comment
 * and its row at once through CommentViewHolder2.applyLikeChange, after the listener has been
 * called.
 */
package app.postdetail

import com.garreno.persistence.model.PostComment

/**
 * kind picks the action: 0 toggles the like, 1 replies, and any other value reports the comment.
 */
class CommentActionClickListener(
    val holder: CommentViewHolder2,
    val comment: PostComment,
    val kind: Int,
) : android.view.View.OnClickListener {
    /**
     * Puts holder first and fixes kind at 0, so listeners built this way always toggle the like.
     */
    constructor(comment: PostComment, holder: CommentViewHolder2) : this(holder, comment, 0)

    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                if (comment.has_like == true) {
                    val listener = holder.listener
                    if (listener != null) {
                        holder.bindingAdapterPosition
                        listener.onLikeComment(comment)
                    }
                } else {
                    val listener = holder.listener
                    if (listener != null) {
                        holder.bindingAdapterPosition
                        listener.onLikeComment(comment)
                    }
                }
                // Read before applyLikeChange flips has_like: a liked comment with 5 likes gets
                // delta -1 and ends at 4, unliked.
                val delta = if (comment.has_like == true) -1 else 1
                CommentViewHolder2.applyLikeChange(holder, holder.binding, comment, delta)
            }
            1 -> {
                val listener = holder.listener
                if (listener != null) {
                    holder.bindingAdapterPosition
                    listener.onReplyComment(comment)
                }
            }
            else -> {
                val listener = holder.listener
                if (listener != null) {
                    holder.bindingAdapterPosition
                    listener.onReportComment(comment)
                }
            }
        }
    }
}
