package lessondetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garreno.app.R

/**
 * The lesson screen opens the HTML lesson at [url].
 */
data class OpenHtmlLessonDirections(
    val url: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_lesson_to_htmlLesson

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", url)
            return result
        }
}
