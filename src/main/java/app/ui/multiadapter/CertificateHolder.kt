package app.ui.multiadapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ErrorViewBinding
import com.garreno.app.ui.main.certificates.CertificatesFragment

/**
 * One certificate row of [fragment]'s list; the binding's card is the item view.
 */
class CertificateHolder(
    val fragment: CertificatesFragment,
    val binding: ErrorViewBinding
) : RecyclerView.ViewHolder(binding.card)
