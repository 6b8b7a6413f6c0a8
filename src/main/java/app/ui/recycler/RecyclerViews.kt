package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView

/** Turns off the change animations of this list, so rebinding a row does not flash it. */
fun RecyclerView.disableItemAnimator() {
    itemAnimator = null
}
