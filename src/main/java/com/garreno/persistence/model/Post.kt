package com.garreno.persistence.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A community post (text, image, video, live or poll).
 */
@Parcelize
data class Post(
        var id: Int? = null,
        var type: String? = null,
        var desc: String? = null,
        var image: String? = null,
        var thumb: String? = null,
        var ago: String? = null,
        var appuser: User? = null,
        var appuser_id: Int? = null,
        var action: Action? = null,
        var likes_count: Int? = null,
        var has_like: Boolean? = null,
        var comments_count: Int? = null,
        var has_comment: Boolean? = null,
        var views_count: Int? = null,
        var url_share: String? = null,
        var polling_url: String? = null,
        var polling_post_url: String? = null,
        var call_to_action_title: String? = null,
        var call_to_action_link: String? = null,
        var label_can_access: String? = null,
        var video_id: String? = null,
        var video_host: String? = null,
        var video_portrait: Boolean? = null,
        @SerializedName("chromecast_enabled") var isChromecastEnabled: Boolean? = null,
        var poll: Poll? = null,
        /** The id of the poll result this user voted for; null before a vote. */
        @SerializedName("has_vote") var hasVote: Int? = null,
        var last_comment: PostComment? = null,
        /** A post of a blocked author: its card is hidden. */
        var blocked: Boolean? = null,
        /** Whether this user has already viewed the post. */
        var has_view: Boolean? = null,
        var is_live: Boolean? = null,
        /** A post pinned to the top of the feed. */
        var fixed: Boolean? = null,
        /** The HLS stream of a video post; without one the action url plays in the web player. */
        var hls: String? = null
) : Parcelable
