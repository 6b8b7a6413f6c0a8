package getlesson

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as GetLessonViewModel; its screen reads no state from it.
 */
open class GetLessonViewModel : ViewModel()
