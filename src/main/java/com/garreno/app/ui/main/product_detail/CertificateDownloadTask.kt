/*
 * Switches the certificate header to its progress spinner and starts DownloadCertificateJob in the
 * view model's scope, so the download runs as a coroutine apart from the caller of run.
 */
package com.garreno.app.ui.main.product_detail

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CertificateDownloadTask(
    private val fragment: ProductDetailFragment,
    private val fileUrl: String
) : Runnable {
    override fun run() {
        try {
            fragment.getBinding().header.progressCertificate.visibility = View.VISIBLE
            fragment.getBinding().header.certificateIcon.visibility = View.GONE
            val vm = fragment.getViewModel()
            vm.viewModelScope.launch { DownloadCertificateJob(vm, fileUrl).execute() }
        } catch (ex: Exception) {
            // Failures here are ignored
        }
    }
}
