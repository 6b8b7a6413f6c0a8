/*
 * Carries a Subscription from the subscriptions list to its detail screen as a navigation action.
 * The arguments Bundle is rebuilt on every read and stores the subscription under the key
 * "subscription".
 */
package app.subscriptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.Subscription
import java.io.Serializable

data class ActionMySubscriptionsFragmentToSubscriptionDetailFragment(
    val subscription: Subscription
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_mySubscriptionsFragment_to_subscriptionDetailFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The storage method depends on the declared class: Parcelable is checked first, so a
            // type implementing both is stored as Parcelable.
            when {
                Parcelable::class.java.isAssignableFrom(Subscription::class.java) -> result.putParcelable("subscription", subscription as Parcelable)
                Serializable::class.java.isAssignableFrom(Subscription::class.java) -> result.putSerializable("subscription", subscription as Serializable)
                else -> throw UnsupportedOperationException(Subscription::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
