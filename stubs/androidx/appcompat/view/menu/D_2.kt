// Stand-in for appcompat's minified StandardMenuPopup (androidx.appcompat.view.menu.D_2) as
// app/tasks/LayoutListener reads it: a() tells whether it shows, j is its popup window, Z is the
// anchor view it was shown from.
package androidx.appcompat.view.menu

import android.content.Context
import android.view.View

class D_2(context: Context) {
    @JvmField
    val j: f_2.Window = f_2.Window(context)

    @JvmField
    var Z: View? = null

    fun a(): Boolean = j.isShowing

    fun dismiss() = j.dismiss()
}
