package com.garreno.persistence.model

/**
 * Asks for one comment (comment_id) of a lesson or post (id).
 */
data class CommentByIDRequest(
        val post_id: Int,
        val comment_id: Int
)
