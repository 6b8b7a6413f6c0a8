package app.ui.multiadapter

import android.view.View
import com.garreno.app.ui.main.certificates.model.Certificate

/**
 * A tap on a certificate row of [holder]: [kind] 0 is the card, 1 the download button. Both
 * download [certificate] through the holder's fragment, which shows the row's spinner meanwhile.
 */
class CertificateClickListener(
    val holder: CertificateHolder,
    val certificate: Certificate,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.fragment.downloadCertificate(certificate)
    }
}
