/*
 * Handles a click in a report dialog for one comment, with the action chosen by kind. Each path
 * reads an id list from purchaseLogger under a fixed key, adds the new id only when absent and
 * writes the list back. It then updates the visible comments and shows an error-styled snackbar on
 * the recycler view. Reported comment ids and hidden user ids are kept under separate keys.
 */
package app.lesson.detail

import android.content.DialogInterface
import androidx.core.content.ContextCompat
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.ReportedComments
import com.google.android.material.snackbar.Snackbar

/**
 * Records a report in purchaseLogger and updates the comment list. Kind 0 reports the comment and
 * kind 1 deletes it on the server as well; any other kind hides a user.
 */
class ReportDialogClickListener(
    private val fragment: LessonDetailFragment,
    private val comment: PostComment,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val record = fragment.purchaseLogger.getObject(ReportedComments::class.java, "reported_comments") as ReportedComments?
                val ids: ArrayList<Int> = record?.ids ?: ArrayList()

                // comment.id must be non-null; a null id throws before anything is stored or
                // removed.
                val id = comment.id!!
                if (!ids.contains(id)) {
                    val comment_id = comment.id!!
                    ids.add(comment_id)
                    // Storing a ReportedComments built from the updated list replaces the whole
                    // record. A missing record starts from an empty list.
                    fragment.purchaseLogger.putObject(ReportedComments(ids), "reported_comments")
                }
                fragment.removeComment(comment)
                // The comment is removed locally first, then handed to the view model through
                // reportCommentRequest.
                fragment.viewModel.reportCommentRequest.value = comment

                val body = fragment.viewBinding.recyclerView
                val msg = fragment.getString(com.garreno.R.string.player_reported_video)
                val snackbar = Snackbar.make(body, msg, Snackbar.LENGTH_LONG)
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(body.getContext(), com.garreno.R.color.error_snackbar_bg))
                snackbar.setTextColor(ContextCompat.getColor(body.getContext(), com.garreno.R.color.error_snackbar_txt))
                snackbar.show()
            }
            1 -> {
                val record = fragment.purchaseLogger.getObject(ReportedComments::class.java, "reported_comments") as ReportedComments?
                val ids: ArrayList<Int> = record?.ids ?: ArrayList()

                val id = comment.id!!
                if (!ids.contains(id)) {
                    val comment_id = comment.id!!
                    ids.add(comment_id)
                    fragment.purchaseLogger.putObject(ReportedComments(ids), "reported_comments")
                }
                fragment.removeComment(comment)
                // The delete request carries the id as text, so id 42 becomes "42".
                fragment.viewModel.deleteCommentRequest.value = id.toString()

                val body = fragment.viewBinding.recyclerView
                val msg = fragment.getString(com.garreno.R.string.player_video_unavailable)
                val snackbar = Snackbar.make(body, msg, Snackbar.LENGTH_LONG)
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(body.getContext(), com.garreno.R.color.error_snackbar_bg))
                snackbar.setTextColor(ContextCompat.getColor(body.getContext(), com.garreno.R.color.error_snackbar_txt))
                snackbar.show()
            }
            else -> {
                val record = fragment.purchaseLogger.getObject(ReportedComments::class.java, "reported_users") as ReportedComments?
                val ids: ArrayList<Int> = record?.ids ?: ArrayList()

                // A comment without an appuser records user id 0.
                val user_id = comment.appuser?.id ?: 0
                if (!ids.contains(user_id)) {
                    ids.add(user_id)
                    fragment.purchaseLogger.putObject(ReportedComments(ids), "reported_users")
                }

                val adapter = fragment.commentsAdapter
                if (adapter != null) {
                    // The list is emptied and then loadComments is called, so the whole list is
                    // fetched again instead of being filtered in place.
                    adapter.submitList(ArrayList())
                }
                fragment.loadComments()

                val body = fragment.viewBinding.recyclerView
                val msg = fragment.getString(com.garreno.R.string.player_user_hidden)
                val snackbar = Snackbar.make(body, msg, Snackbar.LENGTH_LONG)
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(body.getContext(), com.garreno.R.color.error_snackbar_bg))
                snackbar.setTextColor(ContextCompat.getColor(body.getContext(), com.garreno.R.color.error_snackbar_txt))
                snackbar.show()
            }
        }
    }
}
