/*
 * Carries the single required Product argument for a navigation destination and rebuilds it from a
 * Bundle. fromBundle throws IllegalArgumentException when the "product" key is absent or holds
 * null. It throws UnsupportedOperationException when Product is neither Parcelable nor
 * Serializable.
 */
package app.productdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garreno.persistence.model.Product
import java.io.Serializable

data class ProductDescriptionFragmentArgs(
    val product: Product,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDescriptionFragmentArgs {
            // Setting the class loader lets the bundle resolve the Product class when it
            // unmarshals the stored value.
            bundle.classLoader = ProductDescriptionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("product")) {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val product =
                when {
                    // The type check runs before the read, so an unsupported Product type fails
                    // even though the key is present.
                    Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                        Serializable::class.java.isAssignableFrom(Product::class.java) ->
                        bundle.get("product") as Product?
                            ?: throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                    else ->
                        throw UnsupportedOperationException(
                            Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
            return ProductDescriptionFragmentArgs(product)
        }
    }
}
