package app.productdetail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DownloadsByProductBinding
import app.nav.ViewClickListener

/**
 * The row of one module; a tap opens or closes the module's lessons.
 */
class ModuleViewHolder(
    val moduleAdapter: ModuleAdapter,
    val binding: DownloadsByProductBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(ViewClickListener(moduleAdapter, 20))
    }
}
