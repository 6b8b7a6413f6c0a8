package mainscreen

import cast.CastSessions
import com.garreno.app.ui.main.MainFragment
import com.garreno.persistence.model.Lesson

/**
 * Runs when the user accepts the prompt for a lesson that can't be cast: the cast session ends and
 * the lesson opens on the phone.
 */
class LessonCastFallback(private val fragment: MainFragment, private val lesson: Lesson) : () -> Unit {
    override fun invoke() {
        fragment.castContext?.let { CastSessions.end(it) }
        fragment.openLessonScreen(lesson)
    }
}
