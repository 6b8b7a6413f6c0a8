// Stand-in for appcompat's minified CascadingMenuInfo (androidx.appcompat.view.menu.f_2) as
// app/tasks/LayoutListener reads it: [a] is the popup window that shows one cascading menu level.
package androidx.appcompat.view.menu

import android.content.Context
import androidx.appcompat.widget.MenuPopupWindow

class f_2(@JvmField val a: Window) {
    /** The served MenuPopupWindow with its modal flag readable as the field C0. */
    class Window(context: Context) : MenuPopupWindow(context, null, 0, 0) {
        @JvmField
        var C0: Boolean = false

        override fun setModal(modal: Boolean) {
            super.setModal(modal)
            C0 = modal
        }
    }
}
