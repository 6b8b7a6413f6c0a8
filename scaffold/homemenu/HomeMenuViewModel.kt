// Build scaffolding (not shipped): stands in for HomeMenuViewModel while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package homemenu

import androidx.lifecycle.ViewModel

open class HomeMenuViewModel : ViewModel()
