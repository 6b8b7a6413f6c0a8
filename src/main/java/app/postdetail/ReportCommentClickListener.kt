/*
 * Handles a confirm click in a dialog about one comment. Both kinds add the comment's id to the
 * list stored under "reported_comments" through purchaseLogger, call removeComment on the
 * fragment, and show an error-colored snackbar. The kinds differ only in the message and the
 * anchor view. Kind 0 uses the moderators text on commentInput, and any other kind uses the
 * report-user text on the list.
 */
package app.postdetail

import android.content.DialogInterface
import androidx.core.content.ContextCompat
import com.garreno.app.R
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.ReportedComments
import com.google.android.material.snackbar.Snackbar

class ReportCommentClickListener(
    private val fragment: PostDetailFragmentV2,
    private val comment: PostComment,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        when (kind) {
            0 -> {
                // Starts from an empty list when nothing is stored yet, so the first report saves
                // a one-element list.
                val reportedComments =
                    (
                        fragment.purchaseLogger.getObject(
                            ReportedComments::class.java,
                            "reported_comments",
                        ) as ReportedComments?
                        )?.ids
                        ?: arrayListOf()
                // comment.id!! throws on a null id before anything is stored or removed. An id
                // already present skips the write, but the comment is still removed.
                if (!reportedComments.contains(comment.id!!)) {
                    reportedComments.add(comment.id!!)
                    fragment.purchaseLogger.putObject(
                        ReportedComments(
                            reportedComments,
                        ),
                        "reported_comments",
                    )
                }
                // Removes the comment after the write, so the stored list already holds its id
                // when the fragment updates the rows.
                fragment.removeComment(comment)
                val snackbar = Snackbar.make(
                    fragment.postBinding.commentInput,
                    fragment.getString(R.string.message_reporting_comment_to_moderators),
                    Snackbar.LENGTH_LONG,
                )
                snackbar.view.setBackgroundColor(ContextCompat.getColor(fragment.postBinding.commentInput.context, R.color.error))
                snackbar.setTextColor(ContextCompat.getColor(fragment.postBinding.commentInput.context, R.color.on_surface))
                snackbar.show()
            }
            else -> {
                val reportedComments =
                    (
                        fragment.purchaseLogger.getObject(
                            ReportedComments::class.java,
                            "reported_comments",
                        ) as ReportedComments?
                        )?.ids
                        ?: arrayListOf()
                // This branch follows the same steps as kind 0: the same null-id throw, duplicate
                // check and single write.
                if (!reportedComments.contains(comment.id!!)) {
                    reportedComments.add(comment.id!!)
                    fragment.purchaseLogger.putObject(
                        ReportedComments(
                            reportedComments,
                        ),
                        "reported_comments",
                    )
                }
                fragment.removeComment(comment)
                // This snackbar is anchored on the list view, and the message differs from kind 0.
                val snackbar =
                    Snackbar.make(
                        fragment.postBinding.list,
                        fragment.getString(R.string.message_report_user_success),
                        Snackbar.LENGTH_LONG,
                    )
                snackbar.view.setBackgroundColor(ContextCompat.getColor(fragment.postBinding.list.context, R.color.error))
                snackbar.setTextColor(ContextCompat.getColor(fragment.postBinding.list.context, R.color.on_surface))
                snackbar.show()
            }
        }
    }
}
