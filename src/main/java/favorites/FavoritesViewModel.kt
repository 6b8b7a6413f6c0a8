package favorites

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as FavoritesViewModel; its screen reads no state from it.
 */
open class FavoritesViewModel : ViewModel()
