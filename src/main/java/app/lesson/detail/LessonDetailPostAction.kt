/*
 * Runs one of several deferred UI tasks on the lesson detail fragment as a Runnable, with the task
 * chosen by the action code. The guarded branches swallow any exception, so a run after the view
 * or activity is gone does nothing.
 */
package app.lesson.detail

import android.view.View
import app.lesson.detail.LessonDetailListAdapter as LessonDetailAdapter
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import app.util2.hideKeyboard

class LessonDetailPostAction(
    val fragment: LessonDetailFragment,
    // Selects which action this instance runs
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                try {
                    // Invalidating and requesting layout makes the constraint layout redraw and
                    // measure again.
                    fragment.viewBinding.mainConstraint.invalidate()
                    fragment.viewBinding.mainConstraint.requestLayout()
                } catch (ignore: Exception) {
                }
            }

            1 -> {
                try {
                    fragment.viewBinding.commentsPanel.root.visibility = View.GONE
                    fragment.requireActivity().hideKeyboard()
                } catch (ignore: Exception) {
                }
            }

            2 -> fragment.lessonAdapter?.updateFavoriteState(LessonDetailAdapter.FavoriteRequestState.FAVORITE)

            else -> fragment.viewBinding.recyclerView.scrollToPosition(1)
        }
    }
}
