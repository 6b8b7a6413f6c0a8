/*
 * Lets CertificatesViewModel download a certificate file by uuid in its own scope, then publishes
 * the resulting uri and the given product name.
 */
package com.garreno.app.ui.main.certificates.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun CertificatesViewModel.downloadCertificate(uuid: String?, productName: String?) {
    viewModelScope.launch {
        val resultUri = downloadManager.download(uuid)

        _downloadedFileUri.value = resultUri
        _downloadFileName.value = productName
    }
}
