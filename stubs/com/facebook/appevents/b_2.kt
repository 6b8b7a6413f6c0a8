// Stand-in for the shrinker's merged-lambda holder com.facebook.appevents.b_2 (not the Facebook SDK):
// only kind 20 is called, the commit callback of LessonDetailFragment.insertComment.
package com.facebook.appevents

import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment

/**
 * kind 20: once a new comment is in the list, a top-level one ([value] is its parent id, null)
 * is scrolled into view: it is the first row after the lesson rows and the comments header.
 */
class b_2(val kind: Int, val value: Any?, val target: Any?) : () -> Unit, Runnable {

    override fun invoke() {
        val fragment = target as LessonDetailFragment
        if (value == null && fragment.view != null) {
            val total = fragment.concatAdapter?.itemCount ?: 0
            val comments = fragment.commentsAdapter?.itemCount ?: 0
            fragment.viewBinding.recyclerView.scrollToPosition(maxOf(total - comments, 0))
        }
    }

    override fun run() = invoke()
}
