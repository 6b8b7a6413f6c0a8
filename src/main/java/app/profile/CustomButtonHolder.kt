package app.profile

import androidx.recyclerview.widget.RecyclerView
import app.widgets.CustomButtonBinding

/**
 * One custom button row of the profile; a tap goes to SwitchClickListener (kind 14), which hands
 * the button's action to [listener].
 */
class CustomButtonHolder(
    val listener: CustomButtonListener?,
    val binding: CustomButtonBinding
) : RecyclerView.ViewHolder(binding.root)
