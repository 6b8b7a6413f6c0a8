package notifications

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as NotificationsViewModel; its screen reads no state from it.
 */
open class NotificationsViewModel : ViewModel()
