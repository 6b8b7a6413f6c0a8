// Build scaffolding (not shipped): stands in for StoriesCameraFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
// Build scaffolding (not shipped): stands for StoriesCameraFragment until the real one compiles;
// app.nav.StoriesPreviewSupplier names it.
package com.garreno.app.ui.stories.camera

import com.garreno.app.base.BaseFragment

open class StoriesCameraFragment : BaseFragment()
class StoriesCameraFragment : BaseFragment()
