package com.garreno.persistence.model

/**
 * Reports how far the user watched a lesson.
 */
data class SeenRequest(
        val id: Int,
        val seconds: Int?,
        /** Percent watched: the fragments send 100.0f, the media service a whole number. */
        val percent: Number?
)
