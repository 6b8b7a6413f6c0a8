/*
 * Observes two resource streams of the live screen, chosen by kind. For comments polling, a
 * success merges new comments into the adapter, shows unseen private messages addressed to the
 * current user as dialogs, applies the hide flag and posts LiveFragmentRunnable kind 3 on the
 * fragment's handler to poll again, which keeps the loop running while the post has a polling URL.
 * For a sent comment, it appends the comment, scrolls to it through LiveFragmentRunnable kind 2
 * and drives the progress indicator of the comment input.
 */
package app.ui.fragment

import androidx.lifecycle.Observer
import app.callbacks.CommitCallbackWrapper
import app.ui.listeners.DialogCancelListener
import com.garreno.app.api.Resource as ResourceState
import app.util2.formatCount
import app.util2.hideKeyboard
import com.garreno.app.api.Resource.Status
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.persistence.model.CommentsPollingData
import com.garreno.persistence.model.PostComment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Kind 0 handles comments polling results, any other kind the result of
 * sending a comment.
 */
class LiveFragmentObserver(private val fragment: LiveFragment, private val kind: Int) : Observer<ResourceState<*>> {
    override fun onChanged(state: ResourceState<*>) {
        when (kind) {
            0 -> {
                if (state.status == Status.SUCCESS) {
                    // A success with null data skips this block and is picked up by the retry
                    // check below, which reschedules after the default delay.
                    val data = state.data as CommentsPollingData?
                    if (data != null) {
                        // Views, comments and messages update only when isViewGone() returns false.
                        // The repoll below runs either way.
                        if (!fragment.isViewGone()) {
                            // Update views count
                            fragment.liveBinding.textTwo.setText(
                                formatCount(data.views_count ?: 0, showZero = true)
                            )
                            // Add comments, dropping duplicates
                            val incoming = data.comments ?: ArrayList()
                            // offset is the number of comments shown before merging, e.g. 10
                            // existing plus 3 incoming gives offset 10, and it goes to
                            // LiveFragmentCommitAction through the commit callback.
                            val existing = (fragment.commentsAdapter?.currentList?.toMutableList() ?: ArrayList())
                            val offset = existing.size
                            val combined = ArrayList(existing).toMutableList()
                            combined.addAll(incoming)
                            val commentsAdapter = fragment.commentsAdapter
                            if (commentsAdapter != null) {
                                val callback = CommitCallbackWrapper(LiveFragmentCommitAction(fragment, offset), 1)
                                // LinkedHashSet drops duplicates by equals while keeping
                                // first-seen order, so a comment already listed keeps its place
                                // and a repeated incoming copy is discarded.
                                commentsAdapter.submitList(LinkedHashSet(combined).toList(), callback)
                            }
                            // Handle private messages addressed to the current user
                            val messages = data.messages
                            if (messages != null) {
                                for (message in messages) {
                                    // Null entries and messages for other users are skipped.
                                    if (message == null || message.to_appuser_id != fragment.sessionState.userId()) {
                                        continue
                                    }
                                    val shownList = fragment.shownMessageIds
                                    // shownMessageIds keeps a message from being shown again on
                                    // later polls, and canShowMessages can hold back every
                                    // message.
                                    if (shownList.contains(message.id) || !fragment.canShowMessages) {
                                        continue
                                    }
                                    val dialog = fragment.messageDialog
                                    // Only one message dialog is open at a time; a message skipped
                                    // here is not recorded as shown, so it can appear when a later
                                    // poll returns it again.
                                    if (dialog != null && dialog.isShowing || fragment.requireActivity().isFinishing) {
                                        continue
                                    }
                                    val title = fragment.getString(2132017542) + fragment.resources.getString(2132017222)
                                    val confirmBuilder = MaterialAlertDialogBuilder(fragment.requireContext())
                                        .setTitle(title)
                                        .setMessage(message.message.toString())
                                        .setCancelable(false)
                                    val url = message.url
                                    // A message with a URL gets an open button, handled by
                                    // LiveFragmentDialogClickListener kind 0, plus a dismiss
                                    // button; without a URL it gets a single button.
                                    val dialogBuilder = if (!url.isNullOrEmpty()) {
                                        confirmBuilder
                                            .setPositiveButton(fragment.getString(2132018211), LiveFragmentDialogClickListener(0, message, fragment))
                                            .setNegativeButton(fragment.getString(2132017307), DialogCancelListener(1))
                                    } else {
                                        confirmBuilder.setPositiveButton(fragment.getString(2132018207), DialogCancelListener(1))
                                    }
                                    fragment.messageDialog = dialogBuilder.show()
                                    // A message with a null id is recorded as 0.
                                    shownList.add(message.id ?: 0)
                                }
                            }
                            // The hide flag defaults to false when absent.
                            fragment.setCommentsHidden(data.hide ?: false)
                        }
                        // The refresh delay is read even when isViewGone() is true, so polling
                        // goes on while the view is gone.
                        val delay = data.getRefreshInMillis()
                        // Poll again
                        if (!fragment.post?.polling_url.isNullOrEmpty()) {
                            val mHandler = fragment.handler
                            val m = LiveFragmentRunnable(fragment, 3)
                            // Each successful poll with data schedules exactly one follow-up, and
                            // polling stops once the post has no polling URL.
                            mHandler.postDelayed(m, delay)
                        }
                    }
                }
                // An error or an answer without data polls again after the default delay, so one
                // failed poll does not end the loop.
                if (state.status != Status.LOADING && state.data == null && !fragment.post?.polling_url.isNullOrEmpty()) {
                    // A freshly built CommentsPollingData supplies the default delay for this
                    // retry.
                    fragment.handler.postDelayed(LiveFragmentRunnable(fragment, 3), CommentsPollingData().getRefreshInMillis())
                }
            }
            else -> {
                when (state.status) {
                    Status.SUCCESS -> {
                        val comment = state.data as PostComment?
                        if (comment != null) {
                            // Removing and then adding the comment moves an equal existing entry
                            // to the end instead of duplicating it.
                            val existing = (fragment.commentsAdapter?.currentList?.toMutableList() ?: ArrayList())
                            val newList = ArrayList(existing)
                            newList.remove(comment)
                            newList.add(comment)
                            val adapter = fragment.commentsAdapter
                            if (adapter != null) {
                                val j = LiveFragmentRunnable(fragment, 2)
                                // Once the new list is committed, LiveFragmentRunnable kind 2
                                // scrolls to the last item, which is the new comment.
                                adapter.submitList(newList, j)
                            }
                            val ctx = fragment.requireActivity()
                            hideKeyboard(ctx)
                            fragment.liveBinding.commentInput.hideProgress()
                        }
                    }
                    Status.ERROR -> {
                        // The progress indicator is hidden on an error only when the error carries
                        // a message.
                        if (state.message != null) {
                            fragment.liveBinding.commentInput.hideProgress()
                        }
                    }
                    Status.LOADING -> {
                        fragment.liveBinding.commentInput.showProgress()
                    }
                }
            }
        }
    }
}
