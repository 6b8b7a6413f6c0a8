/*
 * Handles a click in the lesson detail list with one of three behaviours picked by action. Action
 * 0 requests the next lesson through the fragment's view model, 1 pauses media and navigates to
 * open the lesson, and any other value opens the rating screen. Every behaviour needs both a
 * non-null lesson and a fragment on the view holder; otherwise the click does nothing.
 */
package app.lesson.detail

import android.view.View
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.lesson.lesson_detail.pauseMediaFragment
import com.garreno.persistence.model.Lesson
import lessondetail.OpenLessonActionDirections

public class LessonClickListener(
    nextLesson: Lesson?,
    viewHolder: LessonViewHolder,
    action: Int
) : View.OnClickListener {
    /**
     * Stored from the nextLesson constructor argument. It may be null, and then no action runs.
     */
    public final val lesson: Lesson?
    public final val viewHolder: LessonViewHolder
    public final val action: Int

    init {
        this.lesson = nextLesson
        this.viewHolder = viewHolder
        this.action = action
    }

    override fun onClick(v: View?) {
        val lesson = this.lesson
        when (this.action) {
            0 -> {
                if (lesson != null) {
                    val fragment: LessonDetailFragment? = this.viewHolder.fragment
                    if (fragment != null) {
                        // hasPendingLoad is set before the id check, so it becomes true even when
                        // next_lesson_id is null and no request is posted.
                        fragment.hasPendingLoad = true
                        val nextLessonId: Number? = lesson.next_lesson_id
                        if (nextLessonId != null) {
                            // setValue must run on the main thread, which holds because click
                            // callbacks are delivered there.
                            fragment.viewModel.nextLessonRequest.setValue(nextLessonId.toInt())
                        }
                    }
                }
            }
            1 -> {
                if (lesson != null) {
                    val fragment: LessonDetailFragment? = this.viewHolder.fragment
                    if (fragment != null) {
                        fragment.pauseMediaFragment()
                        // Exit transitions are set before navigating so the outgoing fragment uses
                        // them when navigation replaces it.
                        fragment.setSharedAxisXExitTransitions()
                        val navController = fragment.getNavController()
                        // copy with the first property cleared, all others kept
                        val copiedLesson: Lesson = lesson.copy(null)
                        val downloadItem = fragment.downloadItem
                        BaseFragment.navigateSafely(
                            fragment,
                            navController,
                            OpenLessonActionDirections(copiedLesson, "", -1)
                        )
                    }
                }
            }
            else -> {
                if (lesson != null) {
                    val fragment: LessonDetailFragment? = this.viewHolder.fragment
                    if (fragment != null) {
                        fragment.openRatingScreen(false)
                    }
                }
            }
        }
    }
}
