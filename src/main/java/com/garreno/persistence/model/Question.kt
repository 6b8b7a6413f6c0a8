package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A quiz question and its answers.
 */
@Parcelize
data class Question(
        var id: Int? = null,
        var description: String? = null,
        var answers: ArrayList<Answer>? = null
) : Parcelable
