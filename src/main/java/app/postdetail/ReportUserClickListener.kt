/*
 * Handles a confirm click in a dialog about a user, reached from a comment with kind 0 or from a
 * post with any other kind. Both kinds set rawData10 to the target's id, add the position argument
 * to the list stored under "reported_users" through purchaseLogger, and show a snackbar. Kind 0
 * then empties the comment adapter and calls fetchComments. The other kind sends a "block" result
 * under "request_post_detail" and pops the back stack.
 */
package app.postdetail

import android.content.DialogInterface
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.garreno.app.R
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.ReportedPosts
import com.google.android.material.snackbar.Snackbar

/**
 * target must be a PostComment for kind 0 and a Post for any other kind, or the cast in onClick
 * throws ClassCastException. The value passed as position is what gets stored in the list.
 */
class ReportUserClickListener(
    private val fragment: PostDetailFragmentV2,
    private val target: Parcelable,
    private val position: Int,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        when (kind) {
            0 -> {
                // A null comment id is written as 0.
                fragment.postViewModel.rawData10.value = (target as PostComment).id ?: 0
                val reportedUserIds =
                    (
                        fragment.purchaseLogger.getObject(
                            ReportedPosts::class.java,
                            "reported_users",
                        ) as ReportedPosts?
                        )?.ids
                        ?: arrayListOf()
                // Stores position as passed in. If it is already present, nothing is written; for
                // example, 8 with the stored list [3, 8] leaves the list unchanged.
                if (!reportedUserIds.contains(position)) {
                    reportedUserIds.add(position)
                    fragment.purchaseLogger.putObject(
                        ReportedPosts(
                            reportedUserIds,
                        ),
                        "reported_users",
                    )
                }
                val snackbar =
                    Snackbar.make(
                        fragment.postBinding.commentInput,
                        fragment.getString(R.string.message_remove_comment_success),
                        Snackbar.LENGTH_LONG,
                    )
                snackbar.view.setBackgroundColor(ContextCompat.getColor(fragment.postBinding.commentInput.context, R.color.error))
                snackbar.setTextColor(ContextCompat.getColor(fragment.postBinding.commentInput.context, R.color.on_surface))
                snackbar.show()
                // Clears the rows before fetchComments, so the old list is gone before the reload.
                fragment.commentAdapter?.submitList(ArrayList())
                fragment.fetchComments()
            }
            else -> {
                // A null post id is written as 0.
                fragment.postViewModel.rawData10.value = (target as Post).id ?: 0
                val reportedUserIds =
                    (
                        fragment.purchaseLogger.getObject(
                            ReportedPosts::class.java,
                            "reported_users",
                        ) as ReportedPosts?
                        )?.ids
                        ?: arrayListOf()
                // Uses the same duplicate check and single write as kind 0.
                if (!reportedUserIds.contains(position)) {
                    reportedUserIds.add(position)
                    fragment.purchaseLogger.putObject(
                        ReportedPosts(
                            reportedUserIds,
                        ),
                        "reported_users",
                    )
                }
                val snackbar =
                    Snackbar.make(
                        fragment.postBinding.commentInput,
                        fragment.getString(R.string.message_remove_comment_success),
                        Snackbar.LENGTH_LONG,
                    )
                snackbar.view.setBackgroundColor(ContextCompat.getColor(fragment.postBinding.commentInput.context, R.color.error))
                snackbar.setTextColor(ContextCompat.getColor(fragment.postBinding.commentInput.context, R.color.on_surface))
                snackbar.show()
                // Sends "type" as "block", where PostReportClickListener sends "report". The
                // result carries the fragment's post, not target.
                val result = bundleOf("post" to fragment.post, "type" to "block")
                fragment.setFragmentResult("request_post_detail", result)
                fragment.navController.popBackStack()
            }
        }
    }
}
