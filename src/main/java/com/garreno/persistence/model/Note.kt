package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A note the user wrote on a lesson (notebook).
 */
@Parcelize
data class Note(
        var id: Int? = null,
        var annotation: String? = null,
        var lesson_id: Int? = null,
        var lesson_name: String? = null,
        var product_name: String? = null
) : Parcelable
