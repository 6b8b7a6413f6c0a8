package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A configurable button (profile, support) that runs an action.
 */
@Parcelize
data class CustomButton(
        var title: String? = null,
        var icon: String? = null,
        var action: Action? = null
) : Parcelable
