package lessondetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.Lesson

/**
 * Opens [lesson] (the next one) on a new lesson screen; [commentId] -1 opens no comment.
 */
data class OpenLessonActionDirections(
    val lesson: Lesson,
    val origin: String,
    val commentId: Int
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_lesson_to_lesson

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("Lesson", lesson)
            result.putString("origin", origin)
            result.putInt("commentId", commentId)
            return result
        }
}
