package com.garreno.app.ui.main.certificates.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.garreno.app.api.Resource
import com.garreno.app.repository.UserRepository
import com.garreno.app.ui.main.certificates.model.Certificate
import com.garreno.app.utils.download.DownloadManager
import kotlinx.coroutines.launch

/**
 * The user's certificates and the download of their PDFs.
 */
class CertificatesViewModel(
        private val userRepository: UserRepository,
        val downloadManager: DownloadManager
) : ViewModel() {

    /** Set to true once the screen's observers are attached; the list loads then. */
    val initialized: MutableLiveData<Boolean> = MutableLiveData()

    val certificates: LiveData<Resource<ArrayList<Certificate>>> =
            initialized.switchMap { userRepository.fetchCertificates() }

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _downloadReady: MutableLiveData<Pair<String, String>> = MutableLiveData()
    /** The local path of a finished download (first) and its certificate's uuid (second). */
    val downloadReady: LiveData<Pair<String, String>> = _downloadReady

    private val _downloadFailed: MutableLiveData<String> = MutableLiveData()
    /** The uuid of a certificate whose download failed. */
    val downloadFailed: LiveData<String> = _downloadFailed

    @JvmField
    val _downloadedFileUri: MutableLiveData<String?> = MutableLiveData()

    @JvmField
    val _downloadFileName: MutableLiveData<String?> = MutableLiveData()

    /**
     * Downloads the certificate's PDF at [url]; ends with [downloadReady] or [downloadFailed].
     */
    fun requestDownload(url: String, uuid: String) {
        viewModelScope.launch {
            _isLoading.value = true
            val path = downloadManager.download(url)
            if (path != null) {
                _downloadReady.value = Pair(path, uuid)
            } else {
                _downloadFailed.value = uuid
            }
            _isLoading.value = false
        }
    }
}
