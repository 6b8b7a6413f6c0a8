package app.lesson

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post

/**
 * Opens the choice of how to cast [lesson] or [post] (Chromecast or TV code).
 */
data class LessonToChooseCastMethodDirections(
    val lesson: Lesson?,
    val post: Post?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_lesson_to_chooseCastMethod

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("lesson", lesson)
            result.putParcelable("post", post)
            return result
        }
}
