package com.garreno.persistence.model

/**
 * The ids of posts viewed and not yet reported to the server.
 */
data class PostsViewRequest(
        val posts: ArrayList<Int>
)
