package com.garreno.app.ui.stories.model

import com.garreno.persistence.model.CommunityTag
import com.google.gson.annotations.SerializedName

/**
 * A story opened by id: the tag it belongs to, and the story itself (null once it has expired).
 */
data class StoryDetailResponse(
    @SerializedName("tag")
    val tag: CommunityTag? = null,
    @SerializedName("current_story")
    val currentStory: StoryItem? = null,
)
