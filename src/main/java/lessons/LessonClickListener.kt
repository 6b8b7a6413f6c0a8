package lessons

import android.view.View
import com.garreno.persistence.model.Lesson

/**
 * Opens [lesson] on the main screen from a favourite row of [holder]. [kind] 0 is a tap on the
 * card, 1 a tap on the row's action button; both open the lesson.
 */
class LessonClickListener(
    val holder: LessonHolder,
    val lesson: Lesson,
    val kind: Int
) : View.OnClickListener {
    /** A tap on the card. */
    constructor(holder: LessonHolder, lesson: Lesson) : this(holder, lesson, 0)

    /** A tap on the action button. */
    constructor(lesson: Lesson, holder: LessonHolder) : this(holder, lesson, 1)

    override fun onClick(v: View?) {
        holder.fragment.getParentMainFragment()?.openLessonScreen(lesson)
    }
}
