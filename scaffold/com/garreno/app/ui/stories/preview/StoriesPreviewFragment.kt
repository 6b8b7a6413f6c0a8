// Build scaffolding (not shipped): stands for StoriesPreviewFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier names it.
package com.garreno.app.ui.stories.preview

import com.garreno.app.base.BaseFragment

class StoriesPreviewFragment : BaseFragment()
