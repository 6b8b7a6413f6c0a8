/*
 * Navigates from the lesson screen to the rating, passing the lesson and the showDialog flag as
 * bundle arguments.
 */
package lessondetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.Lesson

/**
 * Opens the rating of [lesson]; the rating comes back as result "request_key_lesson_rating".
 */
data class OpenLessonRatingDirections(
    val lesson: Lesson,
    val showDialog: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_lesson_to_rating

    /**
     * A new Bundle is built on each read of the property.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("lesson", lesson)
            result.putBoolean("showDialog", showDialog)
            return result
        }
}
