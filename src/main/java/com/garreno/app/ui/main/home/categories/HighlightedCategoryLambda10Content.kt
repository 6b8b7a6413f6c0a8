/*
 * Draws a ProductCard for the product at a given index of items, passing null and block through;
 * the LazyItemScope argument is unused.
 */
package com.garreno.app.ui.main.home.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garreno.persistence.model.Product
import components.ProductCard

class HighlightedCategoryLambda10Content(private val block: Function1<Product, Unit>, private val items: ArrayList<Product>) {

    @Composable
    fun invoke(item: LazyItemScope, idx: Int) {
        // idx must lie within items, or the lookup throws.
        val product = items[idx]
        ProductCard(product, null, block)
    }
}
