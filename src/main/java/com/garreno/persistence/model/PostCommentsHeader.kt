package com.garreno.persistence.model

/**
 * The header row above a post's comments.
 */
data class PostCommentsHeader(
        val count: Int = 0
)
