/*
 * Lists the favorite lessons from the view model in a multi-type adapter inside the downloads
 * layout. Each emission of the favorites resource decides which of the progress indicator, the
 * error state and the empty state shows, and a success also submits the items. The error button's
 * listener is set once the view exists.
 */
package com.garreno.app.ui.main.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nav.ViewClickListener
import app.ui.multiadapter.MultiTypeAdapter
import app.util2.dpToPx
import app.util2.toggleProgressVisibility
import com.garreno.app.api.Resource
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.DownloadsFragmentBinding
import favorites.FavoritesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The lessons the user marked as favourite; the error state's button loads them again.
 */
class FavoritesFragment : BaseFragment() {

    val viewModel: FavoritesViewModel by viewModel()

    val adapter: MultiTypeAdapter = MultiTypeAdapter(this)

    /**
     * Casts the base binding, so it is usable only while the view exists.
     */
    private val favoritesBinding get() = binding as DownloadsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DownloadsFragmentBinding.inflate(inflater, container, false)
            .run {
                binding = this
                root
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(favoritesBinding.toolbar.toolbar, getString(2132018133))
        favoritesBinding.errorState.root.setPadding(0, 0, 0, 120.dpToPx())
        favoritesBinding.emptyState.container.setPadding(0, 0, 0, 120.dpToPx())
        favoritesBinding.list.adapter = adapter
        favoritesBinding.errorState.button.setOnClickListener(ViewClickListener(this, 8))

        // For example, LOADING shows only the progress; ERROR shows only the error state; SUCCESS
        // with null or no items shows only the empty state; and SUCCESS with items shows none of
        // the three.
        viewModel.favorites.observe(viewLifecycleOwner) { resource ->
            favoritesBinding.progressIndicator.toggleProgressVisibility(resource.status == Resource.Status.LOADING)
            favoritesBinding.errorState.root.visibility =
                if (resource.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
            favoritesBinding.emptyState.root.visibility =
                if (resource.status == Resource.Status.SUCCESS && resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Loading and error leave the list's last items in place; toList gives the adapter a
            // new list, and null data submits null.
            if (resource.status == Resource.Status.SUCCESS) adapter.submitList(resource.data?.toList())
        }
    }

    companion object {
        /** An instance to test a shown fragment's class against. */
        @JvmField
        val FACTORY: FavoritesFragment = FavoritesFragment()
    }
}
