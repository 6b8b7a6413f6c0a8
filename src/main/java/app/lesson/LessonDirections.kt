package app.lesson

import android.os.Bundle
import app.navigation.NavigationDirections
import com.garreno.app.R
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson
import lessondetail.LessonDetailFragmentArgs

/**
 * Arguments for the way from the get-lesson screen to the lesson screen: the lesson, the id of a
 * comment to open (-1 for none) and an optional downloaded copy.
 */
data class LessonDirections(
    val lesson: Lesson,
    val commentId: Int,
    val downloadItem: DownloadItem?
) : NavigationDirections {
    override fun toBundle(): Bundle = LessonDetailFragmentArgs(lesson, downloadItem, commentId).toBundle()

    override val actionId: Int
        get() = R.id.action_getLesson_to_lesson
}
