package com.garreno.app.ui.stories.model

import com.google.gson.annotations.SerializedName

/**
 * Tells the server which stories the user has seen.
 */
data class SeenStoryRequest(
    @SerializedName("stories")
    val stories: List<Int>
)
