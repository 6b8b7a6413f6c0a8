package app.profile

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabelBinding

/**
 * One profile menu row; a tap goes to SwitchClickListener (kind 15), which opens what the item
 * names from [onProfileMenuListener].
 */
class ProfileMenuHolder(
    val onProfileMenuListener: ProfileMenuListener?,
    val binding: LabelBinding
) : RecyclerView.ViewHolder(binding.root)
