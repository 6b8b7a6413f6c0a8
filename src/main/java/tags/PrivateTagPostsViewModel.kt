package tags

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as PrivateTagPostsViewModel; its screen reads no state from it.
 */
open class PrivateTagPostsViewModel : ViewModel()
