package ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays this list out as a vertical list, without change animations so a rebound row does not flash. */
fun RecyclerView.configureRecycler() {
    layoutManager = LinearLayoutManager(context)
    itemAnimator = null
}
