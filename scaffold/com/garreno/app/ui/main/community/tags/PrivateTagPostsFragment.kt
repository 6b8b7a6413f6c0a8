// Build scaffolding (not shipped): stands for the first-commit PrivateTagPostsFragment (community) while
// it is left out, so that DispatchingCallback and the Koin definitions that name it compile.
package com.garreno.app.ui.main.community.tags

import com.garreno.app.ui.main.community.BaseCommunityFragment

class PrivateTagPostsFragment : BaseCommunityFragment() {
    override fun stopRefreshing() {}
}
