/*
 * Shows subscriptions in a RecyclerView, using a view model obtained through Koin. onCreateView
 * stores the binding that subscriptionsBinding casts, so that getter works only after it runs.
 * onViewCreated wires the toolbar, padding, adapter and an observer of viewModel.list. onResume
 * then sets viewModel.refresh to true each time the screen returns.
 */
package com.garreno.app.ui.main.profile.my_subscriptions

import app.selection.SelectionCallbackHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentMySubscriptionsBinding
import app.ui.adapters.DiffCallback
import app.nav.ViewClickListener
import livedata.ObserverAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.subscriptions.SubscriptionsStateHandler
import app.subscriptions.SubscriptionsViewModel
import app.util2.dpToPx

class MySubscriptionsFragment : BaseFragment() {

    val viewModel by viewModel<SubscriptionsViewModel>()

    /**
     * The adapter is built once with the fragment, not with its view, so it outlives view
     * recreation and is reattached to each new RecyclerView in onViewCreated.
     */
    val adapter = SelectionCallbackHolder(DiffCallback(28), 1).apply {
        stateListener = SubscriptionsStateHandler(this@MySubscriptionsFragment, 1)
    }

    /**
     * The cast throws if binding is null or holds another type, so this getter must not be read
     * before onCreateView or after the binding is cleared.
     */
    val subscriptionsBinding: FragmentMySubscriptionsBinding
        get() = binding as FragmentMySubscriptionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMySubscriptionsBinding.inflate(inflater, container, false)
        return subscriptionsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(subscriptionsBinding.toolbar.toolbar, getString(R.string.my_subscriptions))
        // The same 120 dp bottom padding goes on the empty state and the counter layout, converted
        // to pixels for the current screen.
        subscriptionsBinding.emptyState.primary.setPadding(0, 0, 0, dpToPx(120))
        subscriptionsBinding.counterView.layout.setPadding(0, 0, 0, dpToPx(120))
        subscriptionsBinding.recyclerView.adapter = adapter
        subscriptionsBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, so a
        // recreated view registers a fresh observer without stacking duplicates.
        viewModel.list.observe(viewLifecycleOwner, ObserverAdapter(28, SubscriptionsStateHandler(this, 0)))
        subscriptionsBinding.counterView.button.setOnClickListener(ViewClickListener(this, 21))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first after creation, so the view model is
        // signalled whenever the screen comes back into view.
        viewModel.refresh.value = true
    }
}
