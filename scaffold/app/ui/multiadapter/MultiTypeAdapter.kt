// Build scaffolding (not shipped): stands for the first-commit app/ui/multiadapter/MultiTypeAdapter.kt (hubs) while it is left out.
package app.ui.multiadapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.DiffCallback
import com.garreno.app.ui.main.certificates.CertificatesFragment
import shared.PollResultClickListener

class MultiTypeAdapter(val viewType: Int, var host: Any?) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback(1)) {
    var selected: Any? = null

    constructor(host: CertificatesFragment) : this(0, host)

    constructor(host: PollResultClickListener, hasVote: Int?) : this(1, host) {
        selected = hasVote
    }

    fun selectUuid(uuid: String, emit: Boolean) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
