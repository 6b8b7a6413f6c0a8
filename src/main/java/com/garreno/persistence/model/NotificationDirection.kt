package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a push notification leads: screen (post, comment, lesson, product, live, story) and ids.
 */
@Parcelize
data class NotificationDirection(
        var screen: String? = null,
        var id: Int? = null,
        var comment_id: Int? = null
) : Parcelable
