/*
 * Shows a product's name, its optional short description and its HTML description, all read from
 * the navigation arguments. The system bars are hidden while the fragment is active. The status
 * bar is set back to black when the fragment stops. The toolbar title is the description string.
 */
package com.garreno.app.ui.main.product_detail

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentProductDescriptionBinding
import app.util2.hideSystemBars
import app.productdetail.ProductDescriptionFragmentArgs

class ProductDescriptionFragment : BaseFragment() {
    private val args: ProductDescriptionFragmentArgs by navArgs()
    fun getBinding() = binding as FragmentProductDescriptionBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductDescriptionBinding.inflate(inflater, container, false)
        return getBinding().root
    }
    /**
     * Hides the bars as soon as the fragment is created, before its view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSystemBars()
    }
    /**
     * Repeated on each resume, so the bars are hidden again whenever the fragment comes back to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        hideSystemBars()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = getBinding().toolbarBinding.toolbar
        setupToolbar(toolbar, title = getString(R.string.description))
        // A null description renders as empty text. Android N and later pass
        // FROM_HTML_MODE_LEGACY, while older releases only have the one-argument fromHtml.
        getBinding().description.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(args.product.description.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(args.product.description.orEmpty())
        }
        getBinding().textTitle.text = args.product.name
        getBinding().textShortDesc.text = args.product.short_desc
        // The short description row takes no space when the text is null or empty.
        getBinding().textShortDesc.visibility =
            if (args.product.short_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    /**
     * Sets the status bar to black on stop, whatever colour the next screen may need.
     */
    override fun onStop() {
        super.onStop()
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.black)
    }
}
