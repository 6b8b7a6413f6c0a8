package lesson

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.garreno.persistence.model.Lesson

/**
 * Shows a lesson's progress in its row: the finish badge and status icon in [binding], and
 * [fragment], the screen told when the lesson is done. [saveLesson] keeps the updated lesson.
 */
class LessonProgressController(
    @JvmField val binding: Views,
    @JvmField val fragment: Host?,
    private val saveLesson: (Lesson) -> Unit,
) {
    /** The row's views: its root, its finish badge and its status icon. */
    class Views(@JvmField val root: View, @JvmField val finishLayout: ViewBinding, @JvmField val imgStatus: ImageView)

    /** The screen that shows the lesson. */
    interface Host {
        /** The lesson was completed. */
        fun onLessonCompleted()
    }

    /** Keeps [lesson] as the row's lesson. */
    fun updateLesson(lesson: Lesson) {
        saveLesson(lesson)
    }
}
