// Build scaffolding (not shipped): compiled only while the first-commit SwitchClickListener.kt is left
// out, so that the screens that hand their clicks to it (sign-in, quiz answer rows) can come in first.
package app.ui.click

import android.view.View

class SwitchClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
