// Build scaffolding (not shipped): stands for the first-commit PostDetailFragmentV2.kt while it is left out;
// the community post menu names it.
package com.garreno.app.ui.main.community.post_detail_v2

import com.garreno.app.base.BaseFragment

class PostDetailFragmentV2 : BaseFragment()
