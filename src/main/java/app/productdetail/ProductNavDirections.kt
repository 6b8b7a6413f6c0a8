package app.productdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.Product

/**
 * Opens the product's description; the product goes under "product", where
 * ProductDescriptionFragmentArgs reads it.
 */
data class ProductNavDirections(val product: Product) : NavDirections {
    override val actionId: Int
        get() = R.id.action_product_detail_to_description

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("product", product as Parcelable) }
}
