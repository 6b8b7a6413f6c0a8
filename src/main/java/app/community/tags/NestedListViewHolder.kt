package app.community.tags

import androidx.recyclerview.widget.RecyclerView
import app.widgets.ToolbarBinding

/** A row of the community header holding one horizontal list (tags or stories). */
class NestedListViewHolder(val binding: ToolbarBinding) : RecyclerView.ViewHolder(binding.root)
