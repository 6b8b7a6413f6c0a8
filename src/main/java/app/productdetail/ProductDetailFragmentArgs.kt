/*
 * Holds the navigation arguments for the product detail destination, a required Product and an
 * optional Lesson, and rebuilds them from a Bundle. The product is validated first. The lesson is
 * read only if its key is present.
 */
package app.productdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product
import java.io.Serializable

data class ProductDetailFragmentArgs(
    val product: Product,
    val lesson: Lesson?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // Setting the class loader lets the bundle resolve Product and Lesson when it
            // unmarshals them.
            bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
            // Either a missing product key or a stored null product throws
            // IllegalArgumentException.
            if (!bundle.containsKey("product")) {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val product =
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                    Serializable::class.java.isAssignableFrom(Product::class.java)
                ) {
                    bundle.get("product") as Product?
                        ?: throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            // Unlike product, the lesson key may be absent, which gives null, and a stored null is
            // accepted as well.
            val lesson =
                if (bundle.containsKey("lesson")) {
                    if (Parcelable::class.java.isAssignableFrom(Lesson::class.java) ||
                        Serializable::class.java.isAssignableFrom(Lesson::class.java)
                    ) {
                        bundle.get("lesson") as Lesson?
                    } else {
                        // Reached only when the lesson key is present and Lesson implements
                        // neither Parcelable nor Serializable.
                        throw UnsupportedOperationException(
                            Lesson::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                } else {
                    null
                }
            // The lesson may be null here, while product is always non-null.
            return ProductDetailFragmentArgs(product, lesson)
        }
    }
}
