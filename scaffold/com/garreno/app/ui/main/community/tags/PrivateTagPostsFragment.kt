// Build scaffolding (not shipped): stands for the first-commit PrivateTagPostsFragment.kt (community) while it is left out.
package com.garreno.app.ui.main.community.tags

import com.garreno.app.ui.main.community.BaseCommunityFragment

class PrivateTagPostsFragment : BaseCommunityFragment()
