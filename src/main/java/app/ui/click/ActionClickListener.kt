/*
 * Runs the wrapped action whenever the view is clicked; all three branches of mode invoke it the
 * same way.
 */
package app.ui.click

import android.view.View
import kotlin.jvm.functions.Function0 as Action

class ActionClickListener(private val action: Action<Unit>, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> action.invoke()
            1 -> action.invoke()
            else -> action.invoke()
        }
    }
}
