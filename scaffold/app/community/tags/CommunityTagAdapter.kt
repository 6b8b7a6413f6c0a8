// Build scaffolding (not shipped): stands for the first-commit app/community/tags/CommunityTagAdapter.kt
// (community) while it is left out, so that app.ui.adapters.DiffCallback can name it.
package app.community.tags

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.DiffCallback
import com.garreno.persistence.model.CommunityTag

@Suppress("UNCHECKED_CAST")
class CommunityTagAdapter : ListAdapter<CommunityTag, RecyclerView.ViewHolder>(DiffCallback(9) as androidx.recyclerview.widget.DiffUtil.ItemCallback<CommunityTag>) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
// Build scaffolding (not shipped): stands for CommunityTagAdapter until the real file compiles;
// app.ui.adapters.DiffCallback casts to it.
package app.community.tags

import com.garreno.app.ui.main.community.CommunityFragment

class CommunityTagAdapter(val fragment: CommunityFragment)
