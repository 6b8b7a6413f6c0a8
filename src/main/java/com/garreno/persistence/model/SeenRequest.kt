package com.garreno.persistence.model

/**
 * Reports how far the user watched a lesson.
 */
data class SeenRequest(
        val id: Int,
        val seconds: Int?,
        val percent: Float?
)
