// Build scaffolding (not shipped): stands in for DownloadsByProductViewModel while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package viewmodel

import androidx.lifecycle.ViewModel
import com.garreno.app.repository.ContentRepository

open class DownloadsByProductViewModel(contentRepository: ContentRepository) : ViewModel()
