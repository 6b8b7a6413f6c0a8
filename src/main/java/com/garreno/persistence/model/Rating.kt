package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's rating of a lesson.
 */
@Parcelize
data class Rating(
        var id: Int? = null,
        var rating: Int? = null
) : Parcelable
