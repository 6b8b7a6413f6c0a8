package com.garreno.persistence.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A community tag (channel); a private tag opens its own post list.
 */
@Parcelize
data class CommunityTag(
        var id: Int? = null,
        var name: String? = null,
        var title: String? = null,
        @SerializedName("short_desc") var shortDesc: String? = null,
        var image: String? = null,
        var private: Boolean? = null,
        @SerializedName("can_create_post") var can_create_post: Boolean? = null,
        @SerializedName("badge_notification") var badgeNotification: Boolean? = null,
        var isSelected: Boolean? = null,
        /** Set while the tag has posts the user has not seen; selecting the tag clears it. */
        @SerializedName("is_new") var isNew: Boolean? = null,
        /** Whether users who aren't admins may publish stories under this tag. */
        @SerializedName("can_users_use") var can_users_use: Boolean? = null
) : Parcelable {
    /** Posting in a tag is allowed only when the server says so. */
    fun canCreatePost(): Boolean = can_create_post == true
}
