// Build scaffolding (not shipped): stands for StoriesCameraFragment until the real one compiles;
// app.nav.StoriesPreviewSupplier names it.
package com.garreno.app.ui.stories.camera

import com.garreno.app.base.BaseFragment

class StoriesCameraFragment : BaseFragment()
