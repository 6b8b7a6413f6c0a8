package bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/**
 * View binding of a bottom sheet option row (layout 2131558673): an icon and a title; [kind] names
 * the layout it was bound from.
 */
class BottomSheetItemBinding(
    private val rootView: LinearLayoutCompat,
    val kind: Int,
    val icon: ImageView,
    val title: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView
}
