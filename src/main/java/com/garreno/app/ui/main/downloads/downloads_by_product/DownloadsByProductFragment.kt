/*
 * Shows the download tasks for one product, which arrives as a navigation argument. onCreateView
 * inflates the layout and stores its binding in the base class's binding field. onViewCreated then
 * reads that binding through productBinding to set the toolbar title, the empty-list header text
 * and icon, and the bottom padding. After that it attaches the list adapter and starts two
 * observers tied to the view's lifecycle: one on the downloads loaded for the product id, and one
 * on the view model's downloads.
 */
package com.garreno.app.ui.main.downloads.downloads_by_product

import app.ui.adapters.MultiViewTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.DownloadsByProductFragmentBinding
import com.garreno.persistence.download.DownloadActions
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import states.StateCallback
import tasks.DownloadsObserver
import livedata.ObserverAdapter
import app.util2.dpToPx
import viewmodel.DownloadsByProductViewModel
import viewmodel.ProductArgs

class DownloadsByProductFragment : BaseFragment() {
    private val viewModel: DownloadsByProductViewModel by viewModel()

    private val navArgs by navArgs<ProductArgs>()

    private val adapter = MultiViewTypeAdapter(this)

    /**
     * The cast throws if binding is null, so this is usable only after onCreateView has set it.
     */
    private val productBinding get() = binding as DownloadsByProductFragmentBinding

    /**
     * Called from onViewCreated inside lifecycleScope. A null product_id is sent as 0. Because the
     * observer is bound to viewLifecycleOwner, it is removed when the fragment's view is
     * destroyed.
     */
    private suspend fun observeDownloads() {
        val context = requireContext()
        DownloadActions
            .loadDownloads(
                navArgs.product.product_id ?: 0,
                context
            )
            .observe(viewLifecycleOwner, DownloadsObserver(this, 4))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.downloads_by_product_fragment, container, false)

        // The view is inflated with attachToParent set to false, so the container can attach it.
        // The binding is then stored in the base class field, which lets productBinding resolve on
        // the next line.
        binding = DownloadsByProductFragmentBinding.bind(layout)

        return productBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = productBinding.toolbar.toolbar

        setupToolbar(toolbar, navArgs.product.product_name.toString())

        productBinding.header.subtitle.text = getString(R.string.tasks_empty)
        productBinding.header.title.text = getString(R.string.general_no_tasks)
        productBinding.header.icon.setImageResource(R.drawable.ic_task)

        // The same 120 dp bottom padding is applied to the error, header and empty-state views.
        // dpToPx converts it to pixels for the current screen density.
        productBinding.errorState.primary.setPadding(0, 0, 0, 120.dpToPx())
        productBinding.header.container.setPadding(0, 0, 0, 120.dpToPx())
        productBinding.emptyState.container.setPadding(0, 0, 0, 120.dpToPx())

        productBinding.list.adapter = adapter

        // The adapter is set first, so the list is ready before loading starts.
        lifecycleScope.launch { observeDownloads() }

        viewModel.downloads.observe(viewLifecycleOwner, ObserverAdapter(13, StateCallback(0)))
    }

    companion object {
        /** An instance to test a shown fragment's class against. */
        @JvmField
        val FACTORY: DownloadsByProductFragment = DownloadsByProductFragment()
    }
}
