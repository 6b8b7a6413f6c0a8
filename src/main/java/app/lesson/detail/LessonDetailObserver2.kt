/*
 * Reacts to Resource emissions for the lesson detail screen, with the branch chosen once by the
 * kind passed at construction. Each branch casts the emitted value to Resource and switches on its
 * status. Comment branches change the fragment's comment list through commentsAdapter,
 * removeComment, insertComment or submitComments and toggle progress on the reply input. Kind 5
 * drives the next-lesson overlay and kind 6 schedules a delayed update. Several branches read
 * fragment state such as editingComment, replyingComment and hasPendingLoad when the result
 * arrives, so that state must still describe the request at that time.
 */
package app.lesson.detail

import android.widget.ProgressBar
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.tasks2.SdkTaskRunner
import com.garreno.app.api.Resource
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.PostComment
import com.google.android.material.snackbar.Snackbar
import listeners.ProgressUpdateListener
import okhttp3.ResponseBody
import app.util2.dpToPx

/**
 * One instance serves one stream. Kind 0 removes the comment in editingComment, 1 applies an edit
 * to it, 2 and 3 take comment lists, 4 inserts a posted reply, 5 handles a loaded lesson and 6
 * marks a lesson with flowAiQuiz. Any other kind inserts a posted comment. The emitted value must
 * be a Resource, because every branch casts it and a null or other type throws.
 */
class LessonDetailObserver2(
    private val fragment: LessonDetailFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val resource = o as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Success needs a non-null body, but its content is not read. The comment
                        // removed is whatever editingComment holds now, so with no selection
                        // nothing changes and the post view stays open.
                        val body = resource.data as ResponseBody?
                        if (body != null) {
                            val selected = fragment.editingComment.value
                            if (selected != null) {
                                fragment.removeComment(selected)
                                fragment.hidePostCommentsView()
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        // This branch's SUCCESS path calls no hideProgress; only the ERROR path
                        // below does.
                        fragment.viewBinding.commentsPanel.replyInput.showProgress()
                    }
                    Resource.Status.ERROR -> {
                        // Progress is shown again first, so an ERROR with a null error leaves the
                        // indicator running and no message appears.
                        fragment.viewBinding.commentsPanel.replyInput.showProgress()
                        if (resource.error != null) {
                            fragment.viewBinding.commentsPanel.replyInput.hideProgress()
                            val root = fragment.viewBinding.commentsPanel.replyInput
                            val snackbar = Snackbar.make(
                                root,
                                fragment.getString(com.garreno.R.string.err_error),
                                Snackbar.LENGTH_LONG
                            )
                            // Colors are resolved from the anchor view's context; every snackbar
                            // in this class uses the same error styling.
                            snackbar.getView().setBackgroundColor(ContextCompat.getColor(root.getContext(), com.garreno.R.color.error_snackbar_bg))
                            snackbar.setTextColor(ContextCompat.getColor(root.getContext(), com.garreno.R.color.error_snackbar_txt))
                            snackbar.show()
                        }
                    }
                }
            }
            1 -> {
                val resource = o as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val reply = resource.data as PostComment?
                        if (reply != null) {
                            val selected = fragment.editingComment.value
                            // The edited copy takes only the comment text from the server reply.
                            // Its id, comment_reply_id and other fields stay as held in
                            // editingComment. With no selection the whole branch does nothing.
                            val updated = if (selected != null) selected.copy(comment = reply.comment) else null

                            if (updated != null) {
                                val adapter = fragment.commentsAdapter
                                // Copying leaves the adapter's own list untouched and gives
                                // submitList a different list instance. With no adapter, an empty
                                // list is used.
                                val current: MutableList<PostComment> = if (adapter != null) {
                                    val cur = adapter.currentList
                                    if (cur != null) cur.toMutableList() else ArrayList()
                                } else {
                                    ArrayList()
                                }
                                val newList = ArrayList(current).toMutableList()

                                // A null comment_reply_id marks a top-level comment. Every item
                                // with the same id is replaced, because the loop does not stop at
                                // the first match.
                                if (updated.comment_reply_id == null) {
                                    var i = 0
                                    for (item in newList) {
                                        val index = i++
                                        if ((item as PostComment).id == updated.id) {
                                            newList[index] = updated
                                        }
                                    }
                                } else {
                                    // Replace the edited reply inside its parent's reply list.
                                    var i = 0
                                    for (item in newList) {
                                        val index = i++
                                        if ((item as PostComment?)?.id == updated.comment_reply_id) {
                                            val existing = item.copy().reply
                                            // A parent with a null or empty reply list gets an
                                            // empty list, so no match is found and newList keeps
                                            // the old parent.
                                            val replies: ArrayList<PostComment>? = if (existing != null && !existing.isEmpty()) {
                                                val list = item.copy().reply
                                                if (list != null) ArrayList(list) else null
                                            } else {
                                                ArrayList()
                                            }
                                            // The parent and its reply list are copied, so the
                                            // item in the adapter's list is not changed. The copy
                                            // goes into newList only when a matching reply is
                                            // found.
                                            val parentCopy = item.copy(reply = replies?.let { ArrayList(it) })

                                            if (replies != null) {
                                                var j = 0
                                                for (sub in replies) {
                                                    val subIndex = j++
                                                    if ((sub as PostComment).id == updated.id) {
                                                        replies[subIndex] = updated
                                                        parentCopy.reply = replies
                                                        newList[index] = parentCopy
                                                        // Only the first matching reply in one parent is
                                                        // replaced, but the outer loop continues, so every
                                                        // parent with that id is handled.
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                val commentsAdapter = fragment.commentsAdapter
                                if (commentsAdapter != null) {
                                    // The second argument goes to the two-argument submitList,
                                    // which in ListAdapter runs once the new list is committed.
                                    commentsAdapter.submitList(newList, SdkTaskRunner(19))
                                }
                                // The input is closed whenever an updated comment was built, even
                                // if there is no adapter or no item matched.
                                fragment.hidePostCommentsView()
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        fragment.viewBinding.commentsPanel.replyInput.showProgress()
                    }
                    Resource.Status.ERROR -> {
                        fragment.viewBinding.commentsPanel.replyInput.showProgress()
                        val error = resource.error
                        if (error != null) {
                            fragment.viewBinding.commentsPanel.replyInput.hideProgress()
                            val statusCode = error as? Int
                            // An error equal to the Int 406 only closes the input. Any other
                            // value, including one that is not an Int, shows the error snackbar.
                            if (statusCode != null && statusCode == 406) {
                                fragment.hidePostCommentsView()
                            } else {
                                val root = fragment.viewBinding.commentsPanel.replyInput
                                val snackbar = Snackbar.make(
                                    root,
                                    fragment.getString(com.garreno.R.string.err_error),
                                    Snackbar.LENGTH_LONG
                                )
                                snackbar.getView().setBackgroundColor(ContextCompat.getColor(root.getContext(), com.garreno.R.color.error_snackbar_bg))
                                snackbar.setTextColor(ContextCompat.getColor(root.getContext(), com.garreno.R.color.error_snackbar_txt))
                                snackbar.show()
                            }
                        }
                    }
                }
            }
            2 -> {
                val resource = o as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val comments = resource.data as ArrayList<PostComment>?
                        if (comments != null) {
                            // The header adapter is added only for a non-empty list, but an empty
                            // list is still submitted. ERROR in this branch changes nothing.
                            if (!comments.isEmpty()) {
                                fragment.addCommentsHeaderAdapter()
                            }
                            fragment.submitComments(comments)
                        }
                    }
                    Resource.Status.LOADING -> {
                        fragment.viewModel.loading.setValue(false)
                    }
                    Resource.Status.ERROR -> {
                    }
                }
            }
            3 -> {
                val resource = o as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val comments = resource.data as ArrayList<PostComment>?
                        if (comments != null) {
                            // SUCCESS hands the whole list to submitComments and does not remove
                            // the row appended during LOADING here.
                            fragment.submitComments(comments)
                        }
                    }
                    Resource.Status.LOADING -> {
                        val adapter = fragment.commentsAdapter
                        val current: MutableList<PostComment> = if (adapter != null) {
                            val cur = adapter.currentList
                            if (cur != null) cur.toMutableList() else ArrayList()
                        } else {
                            ArrayList()
                        }
                        val updated = ArrayList(current).toMutableList()
                        // While loading, a PostComment built from -1 is appended to a copy of the
                        // shown list. With a null adapter nothing is shown.
                        updated.add(PostComment(-1))

                        val commentsAdapter = fragment.commentsAdapter
                        if (commentsAdapter != null) {
                            commentsAdapter.submitList(updated)
                        }
                        fragment.viewModel.loading.setValue(false)
                    }
                    Resource.Status.ERROR -> {
                        val adapter = fragment.commentsAdapter
                        val current: MutableList<PostComment> = if (adapter != null) {
                            val cur = adapter.currentList
                            if (cur != null) cur.toMutableList() else ArrayList()
                        } else {
                            ArrayList()
                        }
                        val updated = ArrayList(current).toMutableList()
                        // remove compares with equals against a freshly built PostComment(-1). The
                        // row appended during LOADING is dropped only if PostComment equality
                        // compares field values.
                        updated.remove(PostComment(-1))

                        val commentsAdapter = fragment.commentsAdapter
                        if (commentsAdapter != null) {
                            commentsAdapter.submitList(updated, SdkTaskRunner(19))
                        }

                        // This branch anchors its snackbar on the recycler view, since it does not
                        // use the reply input.
                        val recycler = fragment.viewBinding.recyclerView
                        val msg = fragment.getString(com.garreno.R.string.err_error)
                        val snackbar = Snackbar.make(recycler, msg, Snackbar.LENGTH_LONG)
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(recycler.getContext(), com.garreno.R.color.error_snackbar_bg))
                        snackbar.setTextColor(ContextCompat.getColor(recycler.getContext(), com.garreno.R.color.error_snackbar_txt))
                        snackbar.show()
                    }
                }
            }
            4 -> {
                val resource = o as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val reply = resource.data as PostComment?
                        if (reply != null) {
                            fragment.addCommentsHeaderAdapter()
                            val commentsRefresh = fragment.replyingComment.value

                            // Replies stay one level deep. Replying to comment 12, whose
                            // comment_reply_id is 5, gives parent 5, and replying to top-level
                            // comment 5 also gives 5. With nothing in replyingComment the parent
                            // is null.
                            val parentId = if (commentsRefresh?.comment_reply_id != null) {
                                commentsRefresh.comment_reply_id
                            } else if (commentsRefresh != null) {
                                commentsRefresh.id
                            } else {
                                null
                            }

                            fragment.insertComment(reply, parentId)
                            fragment.hidePostCommentsView()
                            // userData is refreshed from the session's login state after each
                            // posted reply.
                            fragment.userData.setValue(fragment.sessionState.isLoggedIn())
                        }
                    }
                    Resource.Status.LOADING -> {
                        fragment.viewBinding.commentsPanel.replyInput.showProgress()
                    }
                    Resource.Status.ERROR -> {
                        // Unlike kinds 0 and 1, this ERROR path does not show progress first, and
                        // a null error leaves the progress state as it is.
                        val error = resource.error
                        if (error != null) {
                            fragment.viewBinding.commentsPanel.replyInput.hideProgress()
                            val statusCode = error as? Int
                            if (statusCode != null && statusCode == 406) {
                                fragment.hidePostCommentsView()
                            } else {
                                val root = fragment.viewBinding.commentsPanel.replyInput
                                val snackbar = Snackbar.make(
                                    root,
                                    fragment.getString(com.garreno.R.string.err_error),
                                    Snackbar.LENGTH_LONG
                                )
                                snackbar.getView().setBackgroundColor(ContextCompat.getColor(root.getContext(), com.garreno.R.color.error_snackbar_bg))
                                snackbar.setTextColor(ContextCompat.getColor(root.getContext(), com.garreno.R.color.error_snackbar_txt))
                                snackbar.show()
                            }
                        }
                    }
                }
            }
            5 -> {
                val resource = o as Resource<*>
                // Emissions without a Lesson are ignored whatever their status, and LOADING has no
                // effect here.
                val lesson = resource.data as Lesson?
                if (lesson != null) {
                    if (resource.status == Resource.Status.SUCCESS) {
                        // When a load is pending, the lesson is opened and the flag is cleared, so
                        // a later emission shows the next-lesson overlay instead.
                        if (fragment.hasPendingLoad) {
                            val loadedLesson = resource.data as Lesson?
                            if (loadedLesson != null) {
                                fragment.openLesson(loadedLesson)
                                fragment.hasPendingLoad = false
                            }
                        } else {
                            val timer = fragment.hideTimer
                            // The timer and animator are stopped and the progress is reset to 0
                            // first, so a repeated emission restarts the 5000 ms countdown from
                            // the beginning.
                            timer.cancel()
                            fragment.animator.cancel()
                            (fragment.viewBinding.nextLessonOverlay.nextLessonProgress as ProgressBar).setProgress(0)
                            fragment.animator.setDuration(5000L)
                            // Listeners are cleared before one is added, so repeated emissions
                            // here do not stack ProgressUpdateListeners.
                            fragment.animator.removeAllUpdateListeners()
                            fragment.animator.addUpdateListener(ProgressUpdateListener(fragment, 4))
                            fragment.animator.start()

                            // Outside picture-in-picture, the overlay uses an 80 dp progress bar,
                            // 15 sp text and a visible cancel button, and hideTimer starts again.
                            // In picture-in-picture it uses 25 dp and 11 sp, hides the cancel
                            // button and leaves hideTimer stopped from the cancel above.
                            if (!fragment.isInPictureInPicture) {
                                fragment.viewBinding.nextLessonOverlay.nextLessonTitle.setText(fragment.getString(com.garreno.R.string.lesson_next_up_title))
                                fragment.viewBinding.nextLessonOverlay.nextLessonSubtitle.setText(fragment.getString(com.garreno.R.string.lesson_next_up_body))
                                fragment.viewBinding.nextLessonOverlay.nextLessonSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
                                fragment.viewBinding.nextLessonOverlay.nextLessonTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
                                fragment.viewBinding.nextLessonOverlay.cancelButton.setVisibility(View.VISIBLE)

                                val layoutParams = fragment.viewBinding.nextLessonOverlay.nextLessonProgress.getLayoutParams() as ConstraintLayout.LayoutParams
                                layoutParams.width = dpToPx(80)
                                layoutParams.height = dpToPx(80)
                                fragment.viewBinding.nextLessonOverlay.nextLessonProgress.setLayoutParams(layoutParams)

                                timer.start()
                            } else {
                                val layoutParams = fragment.viewBinding.nextLessonOverlay.nextLessonProgress.getLayoutParams() as ConstraintLayout.LayoutParams
                                layoutParams.width = dpToPx(25)
                                layoutParams.height = dpToPx(25)
                                fragment.viewBinding.nextLessonOverlay.nextLessonProgress.setLayoutParams(layoutParams)

                                fragment.viewBinding.nextLessonOverlay.nextLessonTitle.setText(fragment.getString(com.garreno.R.string.lesson_next_when_done_title))
                                fragment.viewBinding.nextLessonOverlay.nextLessonSubtitle.setText(fragment.getString(com.garreno.R.string.lesson_next_when_done_body))
                                fragment.viewBinding.nextLessonOverlay.nextLessonSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                                fragment.viewBinding.nextLessonOverlay.nextLessonTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                                fragment.viewBinding.nextLessonOverlay.cancelButton.setVisibility(View.GONE)
                            }

                            // The overlay is made visible in both layouts.
                            fragment.viewBinding.nextLessonOverlay.root.setVisibility(View.VISIBLE)
                        }
                    } else if (resource.status == Resource.Status.ERROR) {
                        resource.error
                    }
                }
            }
            6 -> {
                val resource = o as Resource<*>
                if (resource.status == Resource.Status.SUCCESS) {
                    val aiQuiz = resource.data as Lesson?
                    if (aiQuiz != null) {
                        // The received Lesson is changed in place. questions_count becomes the
                        // number of questions, or null when questions is null.
                        aiQuiz.flowAiQuiz = true
                        val questions = aiQuiz.questions
                        aiQuiz.questions_count = questions?.size

                        // The update is posted to the fragment's handler to run 200 ms later, not
                        // inside this callback. LOADING and ERROR cause no UI change.
                        fragment.handler.postDelayed(LessonDetailUpdater(fragment, aiQuiz, 2), 200L)
                    }
                } else if (resource.status == Resource.Status.ERROR) {
                    resource.error
                }
            }
            else -> {
                val resource = o as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val reply = resource.data as PostComment?
                        if (reply != null) {
                            // The posted comment is inserted with a null parent id, the same value
                            // kind 4 passes when nothing is being replied to.
                            fragment.insertComment(reply, null)
                        }
                    }
                    Resource.Status.LOADING -> {
                        fragment.viewModel.loading.setValue(false)
                    }
                    Resource.Status.ERROR -> {
                        resource.error
                    }
                }
            }
        }
    }
}
