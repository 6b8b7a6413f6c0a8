/*
 * Builds the navigation action from search to the product detail, carrying the product and an
 * optional lesson in its arguments.
 */
package com.garreno.app.ui.main.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product

/**
 * The actions of the search screen.
 */
class SearchFragmentDirections private constructor() {
    /**
     * Opens the product detail; "product" and "lesson" are the keys ProductDetailFragmentArgs
     * reads back.
     */
    data class ActionSearchToProductDetail(val product: Product, val lesson: Lesson?) : NavDirections {
        override val actionId: Int
            get() = R.id.action_search_to_product_detail

        override val arguments: Bundle
            get() = Bundle().apply {
                // A new Bundle is built on every read, and a null lesson is stored as null; both
                // casts fail at runtime if the model types are not Parcelable.
                putParcelable("product", product as Parcelable)
                putParcelable("lesson", lesson as Parcelable?)
            }
    }

    companion object {
        @JvmStatic
        fun actionSearchToProductDetail(product: Product, lesson: Lesson?): NavDirections =
            ActionSearchToProductDetail(product, lesson)
    }
}
