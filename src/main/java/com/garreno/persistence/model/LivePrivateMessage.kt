package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A private message sent to the viewers of a live.
 */
@Parcelize
data class LivePrivateMessage(
        var id: Int? = null,
        var title: String? = null,
        var message: String? = null,
        var url: String? = null,
        /** The viewer the message is for. */
        var to_appuser_id: Int? = null
) : Parcelable
