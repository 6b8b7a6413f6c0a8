// Stand-in for appcompat's minified CascadingMenuPopup (androidx.appcompat.view.menu.g_2) as
// app/tasks/LayoutListener reads it: a() tells whether it shows, j holds the shown menu levels,
// t0 is the anchor view they were shown from.
package androidx.appcompat.view.menu

import android.view.View

class g_2 {
    @JvmField
    val j: ArrayList<f_2> = ArrayList()

    @JvmField
    var t0: View? = null

    fun a(): Boolean = j.isNotEmpty() && j[0].a.isShowing

    fun dismiss() {
        for (info in j.reversed()) {
            info.a.dismiss()
        }
        j.clear()
    }
}
