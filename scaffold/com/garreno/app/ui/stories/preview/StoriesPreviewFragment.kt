// Build scaffolding (not shipped): stands in for StoriesPreviewFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
// Build scaffolding (not shipped): stands for StoriesPreviewFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier names it.
package com.garreno.app.ui.stories.preview

import com.garreno.app.base.BaseFragment

open class StoriesPreviewFragment : BaseFragment()
class StoriesPreviewFragment : BaseFragment()
