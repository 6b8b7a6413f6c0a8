package com.garreno.persistence.model

/**
 * Hides or shows the comments of a live, or blocks a user, by id.
 */
data class LiveCommentsVisibilityRequest(
        val id: String
)
