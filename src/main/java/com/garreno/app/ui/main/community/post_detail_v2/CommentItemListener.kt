package com.garreno.app.ui.main.community.post_detail_v2

import app.postdetail.CommentActionListener

/**
 * What the comment rows of the post detail screen ask of it. Replying and sharing a comment are
 * offered while comments are enabled.
 */
interface CommentItemListener : CommentActionListener {
    fun isCommentEnabled(): Boolean

    override fun canModerate(): Boolean = isCommentEnabled()
}
