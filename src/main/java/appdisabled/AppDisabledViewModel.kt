package appdisabled

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as AppDisabledViewModel; its screen reads no state from it.
 */
open class AppDisabledViewModel : ViewModel()
