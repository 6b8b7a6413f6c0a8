// Build scaffolding (not shipped): stands in for SubscriptionDetailViewModel while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package subscriptiondetail

import androidx.lifecycle.ViewModel

open class SubscriptionDetailViewModel : ViewModel()
