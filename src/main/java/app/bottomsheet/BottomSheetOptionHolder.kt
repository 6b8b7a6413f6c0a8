package app.bottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.ui.bottom_dialogs.BottomSheetDialogFragment
import layoutbindings.CustomButtonBinding

/**
 * Row of the separated option list; [adapter] tells whether the row is the last one, and a click
 * hands the option to [listener].
 */
class BottomSheetOptionHolder(
    val adapter: BottomSheetDialogAdapter,
    val listener: BottomSheetDialogFragment?,
    val binding: CustomButtonBinding
) : RecyclerView.ViewHolder(binding.root)
