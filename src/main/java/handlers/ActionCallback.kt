package handlers

import app.lesson.detail.LessonViewHolder
import com.garreno.persistence.model.Lesson

/**
 * A lesson click of a lesson list (kind 29): [owner]'s lesson screen opens the lesson it is given.
 */
class ActionCallback(private val owner: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (owner as LessonViewHolder).fragment?.openLesson(value as Lesson)
        return Unit
    }
}
