/*
 * Suspends while the view model's download manager fetches the file, then publishes to
 * certificateLiveData a CertificateState with the returned path and loading cleared.
 */
package com.garreno.app.ui.main.product_detail

import app.productdetail.ProductDetailViewModel

class DownloadCertificateJob(
    private val viewModel: ProductDetailViewModel,
    private val fileUrl: String
) {
    suspend fun execute() {
        val downloadCert = viewModel.downloadManager.download(fileUrl)
        viewModel.certificateLiveData.value = CertificateState().apply {
            filePath = downloadCert
            this.isLoading = false
        }
    }
}
