package storiescamera

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as StoriesCameraViewModel; its screen reads no state from it.
 */
open class StoriesCameraViewModel : ViewModel()
