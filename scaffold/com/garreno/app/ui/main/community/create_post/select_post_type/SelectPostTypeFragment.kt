// Build scaffolding (not shipped): stands in for SelectPostTypeFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.main.community.create_post.select_post_type

import com.garreno.app.base.BaseFragment

open class SelectPostTypeFragment : BaseFragment()
