package app.community.tags

import com.garreno.app.ui.main.community.tags.PrivateTagPostsFragment
import com.google.android.material.appbar.AppBarLayout

/**
 * Lets a pull refresh the private tag's posts only while its app bar is fully expanded, so a pull
 * on a collapsed bar expands it instead.
 */
class AppBarOffsetListener(private val fragment: PrivateTagPostsFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.listBinding.refreshLayout.isEnabled = verticalOffset == 0
    }
}
