package homemenu

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as HomeMenuViewModel; its screen reads no state from it.
 */
open class HomeMenuViewModel : ViewModel()
