// Build scaffolding (not shipped): stands in for StoriesPreviewViewModel while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.stories.preview

import androidx.lifecycle.ViewModel

open class StoriesPreviewViewModel : ViewModel()
