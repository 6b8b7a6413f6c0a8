package app.ui.anim

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the home lists ([kind] 0 the category rows, 1 the tag row): rows are added,
 * moved and removed with the default animations, while a row rebound in place is not
 * cross-faded.
 */
class HomeItemAnimator(val kind: Int) : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
