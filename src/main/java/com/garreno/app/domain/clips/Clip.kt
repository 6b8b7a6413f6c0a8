package com.garreno.app.domain.clips

import com.google.gson.annotations.SerializedName

/**
 * One short video of the clips feed. A placeholder stands at the end of the list while the next
 * page loads and has no content.
 */
data class Clip(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("likes_count")
    val likesCount: Int = 0,
    @SerializedName("liked")
    val liked: Boolean = false,
    @SerializedName("primary_button")
    val primaryButton: ClipButton? = null,
    @SerializedName("secondary_button")
    val secondaryButton: ClipButton? = null,
    @Transient
    val isPlaceholder: Boolean = false,
)

/**
 * A button shown over a clip and the action it runs.
 */
data class ClipButton(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("action")
    val action: ClipAction? = null,
)

/**
 * What a clip button does: the same type, target and params as an app Action.
 */
data class ClipAction(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("target")
    val target: String? = null,
    @SerializedName("params")
    val params: String? = null,
)
