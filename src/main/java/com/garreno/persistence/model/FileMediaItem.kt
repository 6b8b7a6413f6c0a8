package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A playable media file (lesson video/sound) handed to the players.
 */
@Parcelize
data class FileMediaItem(
        var id: String? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var image: String? = null,
        var url: String? = null,
        var type: String? = null,
        var lastTimeInMilliseconds: Long = 0L
) : Parcelable
