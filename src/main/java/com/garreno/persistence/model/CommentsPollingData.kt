package com.garreno.persistence.model

/**
 * One poll of a live's comments: new comments, private messages, viewers and the delay (seconds) before the next poll.
 */
data class CommentsPollingData(
        var comments: ArrayList<PostComment>? = null,
        var messages: ArrayList<LivePrivateMessage>? = null,
        var views_count: Int? = null,
        var hide: Boolean? = null,
        var refresh: Int? = null
) {
    /** The delay before the next poll; 5 seconds when the server gives none. */
    fun getRefreshInMillis(): Long = (refresh ?: 5) * 1000L
}
