// Build scaffolding (not shipped): stands for PostDetailFragmentV2 (community) until the real file compiles;
// MainFragment calls these members.
// Build scaffolding (not shipped): stands in for PostDetailFragmentV2 while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.main.community.post_detail_v2

import com.garreno.app.base.BaseFragment

class PostDetailFragmentV2 : BaseFragment() {
    fun fetchPostIdForLoad() {}
}
open class PostDetailFragmentV2 : BaseFragment()
