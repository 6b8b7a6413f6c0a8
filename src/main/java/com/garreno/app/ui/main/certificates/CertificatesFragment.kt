/*
 * Lists the user's certificates and tracks a download request per certificate, marking an item
 * selected while its download is pending or ready. downloadCertificate selects the item, schedules
 * a 30-second backstop on the main-thread handler and asks the view model for the download. The
 * downloadReady and downloadFailed observers cancel that backstop and update the selection. The
 * backstops map, keyed by uuid, holds the pending runnable for each certificate so a result or a
 * repeat request can remove it from the handler. Other observers drive the error, empty and
 * progress views.
 */
package com.garreno.app.ui.main.certificates

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.DownloadsFragmentBinding
import com.garreno.app.ui.main.certificates.model.Certificate
import com.garreno.app.ui.main.certificates.viewmodel.CertificatesViewModel
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.launch
import app.ui.multiadapter.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.dpToPx
import app.util2.navigate
import app.util2.toast
import app.util2.toggleProgressVisibility
import com.garreno.app.api.Resource

class CertificatesFragment : BaseFragment() {

    val viewModel: CertificatesViewModel by viewModel()

    val adapter: MultiTypeAdapter = MultiTypeAdapter(this)
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Holds at most one runnable per uuid, because downloadCertificate calls cancelBackstop before
     * storing a new one.
     */
    private val backstops = mutableMapOf<String?, Runnable>()

    private fun cancelBackstop(uuid: String?) {
        // Removing the map entry alone would leave the runnable queued; removeCallbacks stops it
        // from firing later and clearing a selection a result has already set.
        backstops.remove(uuid)?.let { handler.removeCallbacks(it) }
    }

    private val certificatesBinding get() = binding as DownloadsFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true).apply {
            duration = 600L
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false).apply {
            duration = 600L
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DownloadsFragmentBinding.inflate(inflater, container, false)
            .run {
                binding = this
                root
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(certificatesBinding.toolbar.toolbar, getString(R.string.certificates_title))
        // Adds 120 dp of bottom padding, converted to pixels for the current density.
        certificatesBinding.errorState.root.setPadding(0, 0, 0, 120.dpToPx())
        certificatesBinding.list.apply {
            adapter = this@CertificatesFragment.adapter
            itemAnimator = DefaultItemAnimator()
        }

        lifecycleScope.launch {
            viewModel.certificates.observe(viewLifecycleOwner) { resource ->
                certificatesBinding.errorState.root.visibility = if (resource.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
                certificatesBinding.emptyState.root.visibility = if (resource.status == Resource.Status.SUCCESS && resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                adapter.submitList(resource.data?.toList())
            }
            viewModel.downloadReady.observe(viewLifecycleOwner) {
                // The pair's second value is the certificate uuid; it is selected with true here,
                // where the pending request used false.
                cancelBackstop(it.second)
                adapter.selectUuid(it.second, true)
                toast(getString(R.string.certificates_downloadReadyMessage))
            }
            viewModel.downloadFailed.observe(viewLifecycleOwner) {
                cancelBackstop(it)
                adapter.unselectUuid(it)
            }
            viewModel.isLoading.observe(viewLifecycleOwner) {
                if (!it) adapter.unselectUuid("")
                certificatesBinding.progressIndicator.toggleProgressVisibility(it)
            }
        }

        certificatesBinding.run {
            emptyState.button.setOnClickListener {
                navController.navigate(R.id.action_certificates, true)
            }
        }

        // Set last, once every observer above is attached.
        viewModel.initialized.value = true
    }

    fun downloadCertificate(certificate: Certificate) {
        val url = certificate.url
        // Does nothing when either the URL or the UUID is missing, so no selection or backstop is
        // left behind.
        if (url != null) {
            val uuid = certificate.UUID
            if (uuid != null) {
                // Cancels any earlier backstop for this certificate, so a repeated request
                // restarts the 30-second window instead of letting the old timer clear the new
                // selection.
                cancelBackstop(uuid)
                adapter.selectUuid(uuid, false)
                // Backstop that clears the selection after 30 s (30 * 1000 = 30000 ms) even if no
                // result comes back. It is cancelled when a result comes back or the same
                // certificate is requested again.
                val backstop = Runnable {
                    backstops.remove(uuid)
                    adapter.unselectUuid(uuid)
                }
                backstops[uuid] = backstop
                handler.postDelayed(backstop, 30 * 1000L)
                viewModel.requestDownload(url, uuid)
            }
        }
    }
}
