package subscriptiondetail

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as SubscriptionDetailViewModel; its screen reads no state from it.
 */
open class SubscriptionDetailViewModel : ViewModel()
