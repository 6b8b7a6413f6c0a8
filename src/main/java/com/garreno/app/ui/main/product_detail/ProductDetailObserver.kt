/*
 * Turns each product Resource into UI state on ProductDetailFragment and shares two flags with it.
 * LOADING collapses the app bar and sets pendingExpand. The next SUCCESS expands the bar once and
 * clears that flag. expandOnLoad expands on a success and is then turned off.
 */
package com.garreno.app.ui.main.product_detail

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.garreno.app.api.Resource
import com.garreno.persistence.model.Product
import kotlinx.coroutines.launch

class ProductDetailObserver(
    private val fragment: ProductDetailFragment
) : Observer<Resource<Product>> {

    override fun onChanged(value: Resource<Product>) {
        when (value.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS without data returns here, before the bar expands or either flag
                // changes.
                val d = value.data ?: return
                if (fragment.expandOnLoad) fragment.getBinding().content.appBar.setExpanded(true, true)
                // Loading the product's downloads and filling the views runs in the view lifecycle
                // scope, so it stops when the view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.getProductDownloadsAndSetData(d)
                }
                if (fragment.pendingExpand) {
                    fragment.getBinding().content.appBar.setExpanded(true, true)
                    fragment.pendingExpand = false
                }
                fragment.expandOnLoad = false
            }

            // ERROR leaves pendingExpand as it is, so the next successful load still expands the
            // app bar.
            Resource.Status.ERROR -> {
                fragment.hideLoading()
                fragment.getBinding().loadingLayout.layout.visibility = View.GONE
                fragment.getBinding().emptyLayout.layout.visibility = View.GONE
            }

            Resource.Status.LOADING -> {
                fragment.showLoading()
                fragment.getBinding().loadingLayout.layout.visibility = View.VISIBLE
                fragment.getBinding().emptyLayout.layout.visibility = View.GONE
                fragment.getBinding().content.appBar.setExpanded(false)
                fragment.pendingExpand = true
            }
        }
    }
}
