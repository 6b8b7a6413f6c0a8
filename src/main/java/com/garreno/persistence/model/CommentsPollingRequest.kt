package com.garreno.persistence.model

/**
 * Polls the comments of a live (post id) at the polling url the post gives.
 */
data class CommentsPollingRequest(
        val id: Int,
        val url: String
)
