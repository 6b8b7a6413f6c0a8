package com.garreno.persistence.model

/**
 * A page of the community feed, optionally filtered by tag.
 */
data class CommunityRequest(
        val page: Int,
        val tagId: Int?
)
