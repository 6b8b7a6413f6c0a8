package com.garreno.persistence.model.html_lesson

/**
 * The detail of an HTML lesson.
 */
data class LessonDetail(
        var id: Int? = null,
        var description: String? = null
)
