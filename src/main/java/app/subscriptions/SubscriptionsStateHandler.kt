/*
 * Acts as a one-argument callback for the subscriptions screen, with its behavior fixed by the
 * action code given at construction. Action 0 reacts to Resource updates by toggling the error and
 * loading overlays and submitting the list. Any other code treats the argument as a Subscription
 * and navigates to its detail screen.
 */
package app.subscriptions

import android.view.View
import com.garreno.app.api.Resource
import com.garreno.app.ui.main.profile.my_subscriptions.MySubscriptionsFragment
import com.garreno.persistence.model.Subscription

class SubscriptionsStateHandler(
    private val fragment: MySubscriptionsFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (action) {
            0 -> {
                // A value that is not a Resource fails here with ClassCastException.
                v as Resource<*>
                // Matched by status ordinal; ordinal 0 is the state that carries the subscriptions list.
                when (v.status.ordinal) {
                    // Hides both overlays before showing the data. A null list is passed to
                    // submitList as it is.
                    0 -> {
                        fragment.subscriptionsBinding.errorLayout.root.visibility = View.GONE
                        fragment.subscriptionsBinding.loadingLayout.root.visibility = View.GONE
                        fragment.adapter.submitList(v.data as List<Subscription>?)
                    }
                    // Shows the error overlay and leaves the current list in place.
                    2 -> {
                        fragment.subscriptionsBinding.errorLayout.root.visibility = View.VISIBLE
                        fragment.subscriptionsBinding.loadingLayout.root.visibility = View.GONE
                    }
                    1 -> {
                        fragment.subscriptionsBinding.errorLayout.root.visibility = View.GONE
                        fragment.subscriptionsBinding.loadingLayout.root.visibility = View.VISIBLE
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val subscription = v as Subscription
                // The tapped subscription travels inside the directions object, which puts it into
                // the destination's argument Bundle.
                fragment.navigateSafely(
                    fragment.navController,
                    ActionMySubscriptionsFragmentToSubscriptionDetailFragment(
                        subscription
                    )
                )
            }
        }
    }
}
