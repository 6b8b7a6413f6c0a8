package com.garreno.app.ui.main.product_detail

/**
 * The state of the product's certificate download: the local file once it is downloaded, whether
 * the download is still running, and whether the file has been opened already.
 */
class CertificateState {
    var filePath: String? = null
    var isLoading: Boolean = true
    var opened: Boolean = false
}
