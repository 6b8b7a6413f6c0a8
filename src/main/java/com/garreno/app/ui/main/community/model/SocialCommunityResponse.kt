package com.garreno.app.ui.main.community.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.garreno.app.ui.stories.model.Stories
import com.garreno.persistence.model.Post
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both lists default to null, so callers must null-check.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SocialCommunityResponse(
    @SerializedName("posts")
    val posts: ArrayList<Post>? = null,
    @SerializedName("stories")
    val stories: ArrayList<Stories>? = null,
) : Parcelable
