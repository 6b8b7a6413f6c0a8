package storiessuccess

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as StoriesSuccessViewModel; its screen reads no state from it.
 */
open class StoriesSuccessViewModel : ViewModel()
