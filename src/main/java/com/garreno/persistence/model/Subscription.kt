package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One subscription of the user.
 */
@Parcelize
data class Subscription(
        var id: Int? = null,
        var name: String? = null,
        var status: String? = null,
        var subscribed_at: String? = null,
        var canceled_at: String? = null,
        var validate: String? = null,
        var products: List<String>? = null,
        var url: String? = null
) : Parcelable
