/*
 * Turns Resource updates into changes on the post detail fragment's comment list, comment input
 * and snackbars, with the kind given at construction choosing one of four handlers. Kinds 0 and 1
 * receive lists of comments and pass them to submitComments. Kind 1 also appends a row with id -1
 * while loading and removes it on error. Kind 2 receives one new comment and attaches it under the
 * current reply target, and any other kind receives one comment and inserts it with no reply
 * parent. Every handler casts the value to Resource, so the observed stream must emit only
 * Resource values.
 */
package app.postdetail

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.garreno.app.R
import com.garreno.app.api.Resource
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.persistence.model.PostComment
import com.google.android.material.snackbar.Snackbar
import java.net.HttpURLConnection

/**
 * kind is fixed for the life of the instance, so each stream needs its own observer. The handlers
 * read views through fragment.postBinding.
 */
class PostDetailObserver(
    private val fragment: PostDetailFragmentV2,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a Resource makes this cast throw ClassCastException.
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // Sets canLoadMoreComments to false while the request runs. Nothing in
                        // this class sets it back to true.
                        fragment.postViewModel.canLoadMoreComments.value = false
                    }
                    Resource.Status.SUCCESS -> {
                        // A SUCCESS with null data returns without touching the list. The cast
                        // checks only the ArrayList type and not each element.
                        val commentList = resource.data as ArrayList<PostComment>? ?: return
                        // The separator is removed only when at least one comment arrived, but an
                        // empty list is still submitted.
                        if (commentList.isNotEmpty()) {
                            fragment.removeParentListSeparator()
                        }
                        fragment.submitComments(commentList)
                    }
                    Resource.Status.ERROR -> {
                        // Shows the server error on loadingLayout with the error background and
                        // on_surface text colors. Kinds 1 and 2 use the same styling.
                        val snackbar = Snackbar.make(
                            fragment.postBinding.loadingLayout,
                            fragment.getString(R.string.server_error),
                            Snackbar.LENGTH_LONG,
                        )
                        snackbar.view.setBackgroundColor(
                            ContextCompat.getColor(fragment.postBinding.loadingLayout.context, R.color.error),
                        )
                        snackbar.setTextColor(
                            ContextCompat.getColor(fragment.postBinding.loadingLayout.context, R.color.on_surface),
                        )
                        snackbar.show()
                    }
                }
            }
            1 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // Copies the adapter's current list, or starts empty when the adapter or
                        // its list is null. This lets the row be appended without altering the
                        // list the adapter already holds.
                        val tempList = fragment.commentAdapter?.currentList?.let { ArrayList(it) }
                            ?: ArrayList()
                        // a comment with id -1 is the placeholder row shown while loading
                        tempList.add(PostComment(id = -1))
                        fragment.commentAdapter?.submitList(tempList)
                        fragment.postViewModel.canLoadMoreComments.value = false
                    }
                    Resource.Status.SUCCESS -> {
                        // Unlike kind 0, this never removes the parent separator before
                        // submitting.
                        val commentList = resource.data as ArrayList<PostComment>? ?: return
                        fragment.submitComments(commentList)
                    }
                    Resource.Status.ERROR -> {
                        val tempList = fragment.commentAdapter?.currentList?.let { ArrayList(it) }
                            ?: ArrayList()
                        // Removes the first element equal to a new PostComment with id -1, which
                        // is the row added in LOADING. At most one such element is removed per
                        // error.
                        tempList.remove(PostComment(id = -1))
                        fragment.commentAdapter?.submitList(tempList) {}

                        val snackbar = Snackbar.make(
                            fragment.postBinding.loadingLayout,
                            fragment.getString(R.string.server_error),
                            Snackbar.LENGTH_LONG,
                        )
                        snackbar.view.setBackgroundColor(
                            ContextCompat.getColor(fragment.postBinding.loadingLayout.context, R.color.error),
                        )
                        snackbar.setTextColor(
                            ContextCompat.getColor(fragment.postBinding.loadingLayout.context, R.color.on_surface),
                        )
                        snackbar.show()
                    }
                }
            }
            2 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // Shows progress on the comment input; the ERROR branch hides it again.
                        fragment.postBinding.bindingHeader.commentInput.showProgress()
                    }
                    Resource.Status.SUCCESS -> {
                        // A SUCCESS with null data returns before any input reset or count change.
                        val insertedComment = resource.data as PostComment? ?: return
                        fragment.removeParentListSeparator()
                        // The reply parent is the target's comment_reply_id when set, otherwise
                        // the target's own id. For example, a target with id 7 and
                        // comment_reply_id 3 gives 3, and a target with id 5 and no reply id gives
                        // 5. With no reply target, mainReplyId is null.
                        val mainReplyId = fragment.replyTarget.value?.let { targetComment ->
                            (targetComment as PostComment).comment_reply_id ?: targetComment.id
                        }
                        fragment.insertComment(insertedComment, mainReplyId)
                        fragment.resetCommentInput()
                        // Null counts as 0, so a null count becomes 1 and a count of 4 becomes 5.
                        // Nothing changes when fragment.post is null.
                        fragment.post?.apply {
                            comments_count = (comments_count ?: 0) + 1
                        }
                        // Submits a copy of the updated post, so the adapter receives a new
                        // instance, or an empty list when post is null.
                        fragment.postAdapter?.submitList(listOfNotNull(fragment.post?.copy()))
                        fragment.userState.value = fragment.sessionState
                            .getUserId()
                    }
                    Resource.Status.ERROR -> {
                        // The error is the HTTP code, or the exception when the server could not be
                        // reached.
                        fragment.postBinding.bindingHeader.commentInput.hideProgress()

                        // The as? cast gives null for an exception or any non-Int error, and null
                        // falls to the snackbar branch. Only HTTP 406 clears the input without a
                        // message.
                        when (resource.error as? Int) {
                            HttpURLConnection.HTTP_NOT_ACCEPTABLE -> {
                                fragment.resetCommentInput()
                            }
                            else -> {
                                // This snackbar is anchored on the header root, not on
                                // loadingLayout as in kinds 0 and 1.
                                val snackbar =
                                    Snackbar.make(
                                        fragment.postBinding.bindingHeader.root,
                                        fragment.getString(R.string.server_error),
                                        Snackbar.LENGTH_LONG,
                                    )
                                snackbar.view.setBackgroundColor(
                                    ContextCompat.getColor(
                                        fragment.postBinding.bindingHeader.root.context,
                                        R.color.error,
                                    ),
                                )
                                snackbar.setTextColor(
                                    ContextCompat.getColor(
                                        fragment.postBinding.bindingHeader.root.context,
                                        R.color.on_surface,
                                    ),
                                )
                                snackbar.show()
                            }
                        }
                    }
                }
            }
            else -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // Sets canLoadMoreComments to false, as kind 0 does, while this insert is
                        // loading.
                        fragment.postViewModel.canLoadMoreComments.value = false
                    }
                    Resource.Status.SUCCESS -> {
                        val insertedComment = resource.data as PostComment? ?: return
                        // Inserts with a null reply parent, and with no separator removal, input
                        // reset or count update.
                        fragment.insertComment(insertedComment, null)
                    }
                    // The server error shows as kind 0 shows it.
                    Resource.Status.ERROR -> PostDetailObserver(fragment, 0).onChanged(resource)
                }
            }
        }
    }
}
