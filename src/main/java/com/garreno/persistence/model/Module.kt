package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A module of a product and its lessons.
 */
@Parcelize
data class Module(
        var id: Int? = null,
        var name: String? = null,
        var lessons: ArrayList<Lesson>? = null
) : Parcelable
