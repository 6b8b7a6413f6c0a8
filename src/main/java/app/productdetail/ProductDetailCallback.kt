/*
 * Serves as a function-typed callback for ProductDetailFragment, with the behaviour chosen by
 * type. Type 0 stores the argument, cast to Int, in selectedIndex. Any other type treats the
 * argument as a CertificateState and opens its file once a non-empty path is present. The opened
 * flag on the view model's current certificate state stops later calls from opening the file
 * again.
 */
package app.productdetail

import android.view.View
import app.util2.openFile
import com.garreno.app.ui.main.product_detail.CertificateState
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import java.io.File

class ProductDetailCallback(
    private val fragment: ProductDetailFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(d: Any?) {
        when (type) {
            // The cast throws if the value passed for type 0 is not an Int.
            0 -> fragment.selectedIndex = d as Int
            else -> {
                val state = d as CertificateState?
                val canOpenFile =
                    state?.filePath?.isNotEmpty() == true
                if (canOpenFile) {
                    // The opened flag is read from the view model's current state, which need not
                    // be the same object as the state passed in.
                    val file = (fragment.viewModel().certificateState.value as CertificateState?)
                    // The certificate is opened only once per download
                    val wasNotOpened = file?.opened != true
                    if (wasNotOpened) {
                        // Swaps the progress indicator for the certificate icon before opening the
                        // file.
                        fragment
                            .binding()
                            .header.progressCertificate.visibility = View.GONE
                        fragment
                            .binding()
                            .header.certificateIcon.visibility = View.VISIBLE
                        val certFile =
                            state?.filePath?.let { path -> File(path) }
                        if (certFile != null) {
                            openFile(fragment.requireContext(), certFile)
                        }

                        (fragment.viewModel().certificateState.value as CertificateState?)?.also {
                            // Marks the view model's state as opened, so later invocations with a
                            // path skip the open.
                            it.opened = true
                        }
                    }
                }
            }
        }
    }
}
