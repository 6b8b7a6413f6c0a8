package lessondetail

import android.view.View
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment

/**
 * kind 0: the comments panel header (closes the panel); 1: cancel on the next-lesson overlay;
 * 2: a tap on the panel's backdrop (swallowed, so the list below does not get it); 3: the panel's
 * close button.
 */
class LessonDetailClickListener(
    val fragment: LessonDetailFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0, 3 -> fragment.hidePostCommentsView()
            1 -> fragment.hideNextLessonOverlay()
            else -> {}
        }
    }
}
