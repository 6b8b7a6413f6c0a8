// Build scaffolding (not shipped): stands for PrivateTagPostsFragment until the real file compiles;
// app.callbacks.DispatchingCallback calls stopRefreshing (from BaseCommunityFragment).
// Build scaffolding (not shipped): stands in for PrivateTagPostsFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.main.community.tags

import com.garreno.app.ui.main.community.BaseCommunityFragment

class PrivateTagPostsFragment : BaseCommunityFragment()
open class PrivateTagPostsFragment : BaseCommunityFragment()
