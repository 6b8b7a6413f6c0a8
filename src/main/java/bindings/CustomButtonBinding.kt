package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A root view with up to three parts, each a view or a nested binding; [kind] tells which layout
 * it was built from (9: the video player screen, 13: its watermark info box).
 */
class CustomButtonBinding(
    private val rootView: View,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
