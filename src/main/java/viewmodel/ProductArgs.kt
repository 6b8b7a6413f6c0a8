/*
 * Rebuilds the navigation argument from a Bundle. fromBundle throws IllegalArgumentException,
 * instead of returning a partial ProductArgs, when the "product" key is absent or mapped to null.
 */
package viewmodel

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garreno.persistence.model.DownloadsByProduct

/**
 * The downloads-by-product screen's argument: the product's downloads under "product", as
 * DownloadsByProductDirections writes it.
 */
data class ProductArgs(
    val product: DownloadsByProduct,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductArgs {
            // This is set before reading so that a Parcelable or Serializable product is
            // unmarshalled with the app's class loader.
            bundle.classLoader = ProductArgs::class.java.classLoader
            if (!bundle.containsKey("product")) {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val product = bundle.get("product") as DownloadsByProduct?
                ?: throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
            return ProductArgs(product)
        }
    }
}
