package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An item related to a lesson, opened through its action.
 */
@Parcelize
data class ItensRelated(
        var id: Int? = null,
        var name: String? = null,
        var description: String? = null,
        var image: String? = null,
        var action: Action? = null
) : Parcelable
