package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One item of the home app menu.
 */
@Parcelize
data class HomeMenuItem(
        var id: Int? = null,
        var title: String? = null,
        var icon: String? = null,
        var action: Action? = null,
        var open_external: Boolean? = null
) : Parcelable
