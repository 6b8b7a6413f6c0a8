package layoutbindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/**
 * View binding of a bottom sheet option row with a separator (layout 2131558674): icon, separator
 * and title; [kind] names the layout it was bound from.
 */
class CustomButtonBinding(
    private val rootView: LinearLayoutCompat,
    val icon: ImageView,
    val separatorView: View,
    val title: TextView,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView
}
