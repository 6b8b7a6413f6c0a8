package lessondetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post

/**
 * Opens the cast-to-TV screen for [lesson] or [post], asking for a new connection code.
 */
data class LessonToCastTvDirections(
    val lesson: Lesson?,
    val post: Post?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_lesson_to_castTv

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("lesson", lesson)
            result.putParcelable("post", post)
            result.putBoolean("isToUpdateConnectionCode", true)
            return result
        }
}
