package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One answer of a quiz question.
 */
@Parcelize
data class Answer(
        var id: Int? = null,
        var description: String? = null,
        var correct: Boolean? = null
) : Parcelable
