// Build scaffolding (not shipped): stands for the first-commit app/ui/multiadapter/MultiTypeAdapter.kt (hubs) while it is left out.
package app.ui.multiadapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d_2
import app.ui.adapters.DiffCallback
import com.garreno.app.ui.main.certificates.CertificatesFragment
import shared.PollResultClickListener

class MultiTypeAdapter(val viewType: Int, var host: Any?, diffCallback: d_2<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    var selected: Any? = null

    constructor(host: CertificatesFragment) : this(0, host, DiffCallback(1))

    constructor(host: com.garreno.app.ui.main.favorites.FavoritesFragment) : this(3, host, DiffCallback(13))

    constructor(host: com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2) : this(2, host, DiffCallback(8))

    constructor(diffCallback: d_2<Any>) : this(4, null, diffCallback)

    constructor(host: PollResultClickListener, hasVote: Int?) : this(1, host, DiffCallback(4)) {
        selected = hasVote
    }

    fun selectUuid(uuid: String, emit: Boolean) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
