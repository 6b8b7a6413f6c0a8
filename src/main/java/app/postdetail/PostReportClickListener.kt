/*
 * Handles a confirm click in a dialog about one post, with kind choosing the action. Kind 0 stores
 * the post id in the list under "reported_posts", and kind 1 stores the author's appuser_id under
 * "reported_users", both through purchaseLogger. Each of these also sets rawData10 to the post id
 * first, then shows a snackbar, sends a "report" result under "request_post_detail" and pops the
 * back stack. Any other kind only sets rawData11 to the post id.
 */
package app.postdetail

import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.garreno.app.R
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.ReportedPosts
import com.google.android.material.snackbar.Snackbar

class PostReportClickListener(
    private val fragment: PostDetailFragmentV2,
    private val post: Post,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        when (kind) {
            0 -> {
                // A null id is written as 0 here, but the !! calls below throw on that same null,
                // so kind 0 needs a non-null post id.
                fragment.postViewModel.rawData10.value = post.id ?: 0
                // Starts from an empty list when nothing is stored under the key, so the first
                // report saves a one-element list.
                val reportedPosts =
                    (
                        fragment.purchaseLogger.getObject(
                            ReportedPosts::class.java,
                            "reported_posts",
                        ) as ReportedPosts?
                        )?.ids
                        ?: arrayListOf()
                // The contains check keeps ids unique. Reporting post 12 twice leaves the stored
                // list as [12], and the second write is skipped.
                if (!reportedPosts.contains(post.id!!)) {
                    reportedPosts.add(post.id!!)
                    fragment.purchaseLogger.putObject(
                        ReportedPosts(
                            reportedPosts,
                        ),
                        "reported_posts",
                    )
                }
                val snackbar = Snackbar.make(
                    fragment.postBinding.commentInput,
                    fragment.getString(R.string.message_reporting_post_to_moderators),
                    Snackbar.LENGTH_LONG,
                )
                snackbar.view.setBackgroundColor(ContextCompat.getColor(fragment.postBinding.commentInput.context, R.color.error))
                snackbar.setTextColor(ContextCompat.getColor(fragment.postBinding.commentInput.context, R.color.on_surface))
                snackbar.show()
                // The result carries the fragment's post, not the post passed to this listener.
                val result = bundleOf("post" to fragment.post, "type" to "report")
                fragment.setFragmentResult("request_post_detail", result)
                // Pops after setting the result, so the previous screen can receive it when it
                // returns.
                fragment.navController.popBackStack()
            }
            1 -> {
                fragment.postViewModel.rawData10.value = post.id ?: 0
                // A post with no appuser_id records 0 in the list.
                val userId = post.appuser_id ?: 0
                // The author id goes into the "reported_users" list, whose authors the feed hides.
                val reportedUsersIds =
                    (
                        fragment.purchaseLogger.getObject(
                            ReportedPosts::class.java,
                            "reported_users",
                        ) as ReportedPosts?
                        )?.ids
                        ?: arrayListOf()
                // A user already in the list is not written again, but the snackbar, result and
                // pop still happen.
                if (!reportedUsersIds.contains(userId)) {
                    reportedUsersIds.add(userId)
                    fragment.purchaseLogger.putObject(
                        ReportedPosts(
                            reportedUsersIds,
                        ),
                        "reported_users",
                    )
                }
                val snackbar =
                    Snackbar.make(
                        fragment.postBinding.commentInput,
                        fragment.getString(R.string.message_report_user_success),
                        Snackbar.LENGTH_LONG,
                    )
                snackbar.view.setBackgroundColor(ContextCompat.getColor(fragment.postBinding.commentInput.context, R.color.error))
                snackbar.setTextColor(ContextCompat.getColor(fragment.postBinding.commentInput.context, R.color.on_surface))
                snackbar.show()
                val result = bundleOf("post" to fragment.post, "type" to "report")
                fragment.setFragmentResult("request_post_detail", result)
                fragment.navController.popBackStack()
            }
            else -> {
                // This branch records only the id, with no stored list, snackbar or navigation.
                fragment.postViewModel.rawData11.value = post.id ?: 0
            }
        }
    }
}
