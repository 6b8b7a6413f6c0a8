package com.garreno.persistence.model

/**
 * Sends a comment to a live at the post's polling url.
 */
data class SendLiveCommentRequest(
        val comment: String,
        val url: String
)
