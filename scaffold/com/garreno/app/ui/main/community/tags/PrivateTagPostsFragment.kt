// Build scaffolding (not shipped): stands in for PrivateTagPostsFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.main.community.tags

import com.garreno.app.ui.main.community.BaseCommunityFragment

open class PrivateTagPostsFragment : BaseCommunityFragment()
