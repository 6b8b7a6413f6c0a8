package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.layout.LessonItemBinding

/**
 * A lesson row of [MultiViewTypeAdapter] (viewType 0); it keeps the adapter so the bind can reach
 * the adapter's host.
 */
class LessonViewHolder(
    val adapter: MultiViewTypeAdapter,
    val binding: LessonItemBinding
) : RecyclerView.ViewHolder(binding.root)
