// Build scaffolding (not shipped): stands for PostDetailFragmentV2 (community) until the real file compiles;
// MainFragment calls these members.
package com.garreno.app.ui.main.community.post_detail_v2

import com.garreno.app.base.BaseFragment

class PostDetailFragmentV2 : BaseFragment() {
    fun fetchPostIdForLoad() {}
}
