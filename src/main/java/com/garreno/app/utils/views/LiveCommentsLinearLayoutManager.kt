package com.garreno.app.utils.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.CommentsSmoothScroller

/** Vertical list of live comments that scrolls smoothly, at a pace set by the screen density. */
class LiveCommentsLinearLayoutManager : LinearLayoutManager {

    private val context: Context

    constructor(context: Context) : super(context) {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) {
        this.context = context
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = CommentsSmoothScroller(this, context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
