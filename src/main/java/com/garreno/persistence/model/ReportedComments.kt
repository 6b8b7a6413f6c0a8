package com.garreno.persistence.model

/**
 * Ids of comments the user reported, hidden locally.
 */
data class ReportedComments(
        val ids: ArrayList<Int>
)
