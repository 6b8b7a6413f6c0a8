// Build scaffolding (not shipped): stands for ProductDetailFragment until the real one compiles;
// app.nav.StoriesPreviewSupplier calls refreshProduct().
package com.garreno.app.ui.main.product_detail

import com.garreno.app.base.BaseFragment

class ProductDetailFragment : BaseFragment() {
    fun refreshProduct() {}
}
