package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A comment on a post or lesson; replies carry comment_reply_id.
 */
@Parcelize
data class PostComment(
        var id: Int? = null,
        var comment: String? = null,
        var appuser: User? = null,
        var has_like: Boolean? = null,
        var likes_count: Int? = null,
        var comment_reply_id: Int? = null,
        var reply: ArrayList<PostComment>? = null,
        var ago: String? = null,
        var pinned: Boolean? = null,
        /** The lesson a new or edited lesson comment belongs to. */
        var lessonId: Int? = null,
        /** The post a new or edited post comment belongs to. */
        var postId: Int? = null,
        /** Also share the new comment on the user's connected Facebook account. */
        var shareOnFacebook: Boolean? = null
) : Parcelable
