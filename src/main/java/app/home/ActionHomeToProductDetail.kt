/*
 * Builds the navigation arguments for one action from a required Product and an optional Lesson.
 * Each is written into a Bundle under "product" and "lesson", as Parcelable or Serializable
 * according to the interfaces its class implements.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import app.nav.NavArgs2
import com.garreno.app.R
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product
import java.io.Serializable

data class ActionHomeToProductDetail(
    val product: Product,
    val lesson: Lesson?,
) : NavArgs2 {
    override val actionId: Int = R.id.action_home_to_product_detail
    override fun toBundle(): Bundle {
        val bundle = Bundle()
        // Product must implement one of the two interfaces. If it implements neither, toBundle
        // throws UnsupportedOperationException before lesson is handled.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            bundle.putParcelable(
                "product",
                product as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            bundle.putSerializable(
                "product",
                product as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                Product::class.java
                    .name + " must implement Parcelable or Serializable or must"
                        + " be an Enum."
            )
        }
        // Lesson has no failing branch, unlike product. If its class implements neither interface,
        // the "lesson" key is simply left out, and a null lesson is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(Lesson::class.java)) {
            bundle.putParcelable(
                "lesson",
                lesson as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(Lesson::class.java)) {
            bundle.putSerializable(
                "lesson",
                lesson as Serializable?
            )
        }
        return bundle
    }

    override fun toString(): String =
        "ActionHomeFragmentToProductDetailFragment(product=" + product + ", lesson=" + lesson + ")"
}
