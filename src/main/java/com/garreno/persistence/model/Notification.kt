package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One notification of the user.
 */
@Parcelize
data class Notification(
        var id: Int? = null,
        var title: String? = null,
        var message: String? = null,
        var url: String? = null,
        var image: String? = null,
        var ago: String? = null,
        var read_at: String? = null
) : Parcelable
