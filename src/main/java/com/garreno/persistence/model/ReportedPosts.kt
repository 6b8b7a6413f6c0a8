package com.garreno.persistence.model

/**
 * Ids of posts (or users) the user reported, hidden locally.
 */
data class ReportedPosts(
        val ids: ArrayList<Int>
)
