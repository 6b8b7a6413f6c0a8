package bindings

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of a row with a title and either an icon (bottom sheet option, layout 2131558673)
 * or a message (the community's empty row, layout 2131558681); [kind] names the layout it was
 * bound from.
 */
class BottomSheetItemBinding(
    private val rootView: ViewGroup,
    val kind: Int,
    private val iconView: ImageView?,
    val title: TextView,
    val message: TextView? = null
) : ViewBinding {
    constructor(rootView: LinearLayout, kind: Int, message: TextView, title: TextView) :
        this(rootView, kind, null, title, message)

    /** The icon of an option row. */
    val icon: ImageView get() = iconView!!

    override fun getRoot(): ViewGroup = rootView
}
