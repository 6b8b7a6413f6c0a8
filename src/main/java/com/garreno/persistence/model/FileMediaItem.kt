package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A playable media file (lesson video/sound) handed to the players.
 */
@Parcelize
data class FileMediaItem(
        var id: Int? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var image: String? = null,
        /** 1 when the item is not a lesson (a post's video), 0 for a lesson. */
        var type: Int? = null,
        var url: String? = null,
        var lastTimeInMilliseconds: Long? = 0L,
        var percentSeen: Int? = 0
) : Parcelable
