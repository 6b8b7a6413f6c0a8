package app.poll

import androidx.recyclerview.widget.RecyclerView
import bindings.DownloadsByProductBinding
import shared.PollResultClickListener

/**
 * One choice of a poll with its result; a tap goes to SwitchClickListener (kind 2), which votes
 * through [listener].
 */
class PollChoiceHolder(
    val listener: PollResultClickListener?,
    val binding: DownloadsByProductBinding
) : RecyclerView.ViewHolder(binding.root)
