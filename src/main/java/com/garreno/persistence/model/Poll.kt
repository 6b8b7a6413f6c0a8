package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The poll of a post and its results.
 */
@Parcelize
data class Poll(
        var result: ArrayList<PollResult>? = null,
        var votesCount: Int? = null
) : Parcelable
