package app.bottomsheet

import androidx.recyclerview.widget.RecyclerView
import bindings.BottomSheetItemBinding
import com.garreno.app.ui.bottom_dialogs.BottomSheetDialogFragment

/**
 * Row of the plain option list; a click hands the option to [listener].
 */
class BottomSheetViewHolder(
    val listener: BottomSheetDialogFragment?,
    val binding: BottomSheetItemBinding
) : RecyclerView.ViewHolder(binding.root)
