/*
 * Applies a lesson to the detail fragment from a Runnable. Action codes 0 and 1 both resubmit a
 * single-item list pairing the lesson with the fragment's current download item. Any other code
 * opens the lesson on a new screen with an empty string and -1 as the other arguments.
 */
package app.lesson.detail

import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.LessonDetailItem
import lessondetail.OpenLessonActionDirections

/**
 * Either refreshes the adapter with [lesson] or navigates to its detail screen,
 * depending on [action].
 */
class LessonDetailUpdater(
    val fragment: LessonDetailFragment,
    val lesson: Lesson,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0,
            1 -> {
                fragment.lessonAdapter?.submitList(
                    mutableListOf(LessonDetailItem(lesson, fragment.downloadItem))
                )
            }

            else -> {
                // Exit transitions are set before navigating so that they apply to this departure.
                fragment.setSharedAxisXExitTransitions()
                fragment.navigateSafely(
                    fragment.navController,
                    OpenLessonActionDirections(lesson, "", -1)
                )
            }
        }
    }
}
