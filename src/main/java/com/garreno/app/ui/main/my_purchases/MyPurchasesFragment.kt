/*
 * Shows the items from PurchasesViewModel.purchases in a RecyclerView, with a toolbar, an
 * empty-state block whose button has a click listener, and a second included layout. onCreateView
 * binds those views into FragmentMyPurchasesBinding, and purchasesBinding casts it back for
 * onViewCreated. onViewCreated sets the title and padding, attaches the adapter and observes
 * purchases for the view's lifetime. Each onResume, which runs after onViewCreated, sets the view
 * model's refreshTrigger to true.
 */
package com.garreno.app.ui.main.my_purchases

import views.ViewFinder as r_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.nav.ViewClickListener
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.garreno.app.databinding.FragmentMyPurchasesBinding
import com.garreno.app.databinding.SizeProgressBinding
import app.databinding.ToolbarBinding
import app.ui.adapters.DiffCallback
import kotlinx.coroutines.launch
import com.garreno.app.databinding.EmptyStateBinding
import listeners.ItemClickListener
import livedata.ObserverAdapter as ObserverWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.adapter.ItemAdapter
import app.util2.dpToPx
import app.util2.onPopBack
import viewmodels.PurchasesViewModel

class MyPurchasesFragment : BaseFragment() {

    /**
     * One adapter per fragment instance, reattached to each new RecyclerView the fragment creates.
     */
    val adapter = ItemAdapter(DiffCallback(21), 3)
    /**
     * Koin resolves the view model lazily, on first access, scoped to this fragment.
     */
    val viewModel by viewModel<PurchasesViewModel>()

    /**
     * Works only once onCreateView has assigned a FragmentMyPurchasesBinding to binding.
     */
    val purchasesBinding get() = binding as FragmentMyPurchasesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate so it runs once per fragment instance, not once per recreated view.
        onPopBack()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558513, container, false)
        // Bind the layout's views by id; the id of the first missing one is reported.
        var id = 2131361972
        val toolbarView: View? = r_2.findChildViewById(2131361972, view)
        if (toolbarView != null) {
            val toolbarLayout = ToolbarBinding.bindToolbar(toolbarView)
            // Each id is set before its lookup so a failure reports the right view.
            id = 2131362296
            val emptyStateView: View? = r_2.findChildViewById(2131362296, view)
            if (emptyStateView != null) {
                val emptyState = EmptyStateBinding.bind(emptyStateView)
                id = 2131362561
                val taggedView: View? = r_2.findChildViewById(2131362561, view)
                if (taggedView != null) {
                    // The included layout at this id is bound as SizeProgressBinding and kept as
                    // taggedHolder.
                    val taggedHolder = SizeProgressBinding.bind(taggedView)
                    id = 2131362912
                    val recyclerView = r_2.findChildViewById(2131362912, view) as RecyclerView?
                    if (recyclerView != null) {
                        binding = FragmentMyPurchasesBinding(
                            view as CoordinatorLayout, toolbarLayout, emptyState, taggedHolder, recyclerView
                        )
                        // Safe to read through purchasesBinding here because binding was assigned
                        // just above.
                        return purchasesBinding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after the view is created.
        viewModel.refreshTrigger.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var title = getString(R.string.menu_my_purchases)
        // The toolbar title comes from a string resource; both included containers then get 120 dp
        // of bottom padding, converted to pixels.
        setupToolbar(purchasesBinding.toolbarLayout.toolbar, title)
        (purchasesBinding.taggedHolder.container as LinearLayout).setPadding(0,0,0,120.dpToPx())
        (purchasesBinding.emptyState.container as LinearLayout).setPadding(0,0,0,120.dpToPx())

        purchasesBinding.recyclerView.adapter = adapter
        // DefaultItemAnimator animates inserts, removals and moves as the list changes.
        purchasesBinding.recyclerView.itemAnimator = DefaultItemAnimator()

        lifecycleScope.launch {

            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and added again for each new view.
            viewModel.purchases.observe(
                viewLifecycleOwner,
                ObserverWrapper(19, ItemClickListener(this@MyPurchasesFragment, 15))
            )
        }

        (purchasesBinding.emptyState.button as MaterialButton).setOnClickListener(ViewClickListener(this, 18))

    }

}
