package downloads

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as DownloadsViewModel; its screen reads no state from it.
 */
open class DownloadsViewModel : ViewModel()
