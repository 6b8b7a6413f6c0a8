package com.garreno.persistence.model

/**
 * Rates a lesson.
 */
data class RateLessonRequest(
        val id: Int,
        val rating: Int
)
