package com.garreno.app.ui.main.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.download.query.LessonDownloads
import app.ui.adapters.MultiViewTypeAdapter
import app.util2.dpToPx
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.DownloadsFragmentBinding
import downloads.DownloadsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tasks.DownloadsObserver
import v4.Database

/**
 * The lessons downloaded on this device, one card per product; a card opens that product's
 * downloads.
 */
class DownloadsFragment : BaseFragment() {

    val viewModel: DownloadsViewModel by viewModel()

    private val adapter = MultiViewTypeAdapter(this)

    private val downloadsBinding get() = binding as DownloadsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DownloadsFragmentBinding.inflate(inflater, container, false)
            .run {
                binding = this
                root
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(downloadsBinding.toolbar.toolbar, getString(2132017555))
        downloadsBinding.emptyState.container.setPadding(0, 0, 0, 120.dpToPx())
        downloadsBinding.list.adapter = adapter

        val downloads: LessonDownloads = Database.getInstance(requireContext()).lessonDownloads()
        downloads.loadAllByProduct().observe(viewLifecycleOwner, DownloadsObserver(this, 3))
    }
}
