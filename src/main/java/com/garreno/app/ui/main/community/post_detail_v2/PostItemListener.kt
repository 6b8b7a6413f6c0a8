package com.garreno.app.ui.main.community.post_detail_v2

/**
 * What the post row of the post detail screen asks of it.
 */
interface PostItemListener {
    /** The locked post was tapped: comment with access, otherwise open the post's action. */
    fun onRetry()

    fun onCommentsRefreshed()
}
