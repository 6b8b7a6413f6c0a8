// Build scaffolding (not shipped): stands for PrivateTagPostsFragment until the real file compiles;
// app.callbacks.DispatchingCallback calls stopRefreshing (from BaseCommunityFragment).
package com.garreno.app.ui.main.community.tags

import com.garreno.app.ui.main.community.BaseCommunityFragment

class PrivateTagPostsFragment : BaseCommunityFragment()
