package app.poll

import androidx.recyclerview.widget.RecyclerView
import shared.EmptyStateBinding
import shared.PollResultClickListener

/**
 * One option of a poll not yet voted on; a tap goes to SwitchClickListener (kind 1), which votes
 * through [listener].
 */
class PollOptionHolder(
    val listener: PollResultClickListener?,
    val binding: EmptyStateBinding
) : RecyclerView.ViewHolder(binding.root)
