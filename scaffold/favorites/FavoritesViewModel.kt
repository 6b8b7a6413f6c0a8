// Build scaffolding (not shipped): stands in for FavoritesViewModel while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package favorites

import androidx.lifecycle.ViewModel

open class FavoritesViewModel : ViewModel()
