/*
 * Rebuilds the detail screen's navigation argument from a Bundle. It throws
 * IllegalArgumentException when the "subscription" key is absent or holds null, so the screen gets
 * a non-null Subscription.
 */
package subscriptiondetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garreno.persistence.model.Subscription

/**
 * The subscription shown by the detail screen, under the key "subscription".
 */
data class SubscriptionDetailFragmentArgs(val subscriptionItem: Subscription) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionDetailFragmentArgs {
            // The class loader is set before reading so that the Parcelable Subscription can be
            // unparcelled from the Bundle.
            bundle.classLoader = SubscriptionDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("subscription")) {
                throw IllegalArgumentException("Required argument \"subscription\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val subscription = bundle.getParcelable<Parcelable>("subscription") as Subscription?
                ?: throw IllegalArgumentException("Argument \"subscription\" is marked as non-null but was passed a null value.")
            return SubscriptionDetailFragmentArgs(subscription)
        }
    }
}
