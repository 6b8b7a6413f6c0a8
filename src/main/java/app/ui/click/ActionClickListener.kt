package app.ui.click

import android.view.View
import callback.Action

class ActionClickListener(private val action: Action, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every mode value runs the same action, and the clicked view is never read.
        when (mode) {
            0 -> action.invoke()
            1 -> action.invoke()
            else -> action.invoke()
        }
    }
}
