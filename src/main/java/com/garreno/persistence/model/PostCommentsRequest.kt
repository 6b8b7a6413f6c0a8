package com.garreno.persistence.model

/**
 * A page of comments of a post or lesson: key is the page key, last_id the last comment shown.
 */
data class PostCommentsRequest(
        val id: Int,
        val key: Int,
        val last_id: Int?
)
