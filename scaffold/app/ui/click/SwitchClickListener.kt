// Build scaffolding (not shipped): stands for the first-commit app/ui/click/SwitchClickListener.kt
// while it is left out, so that the quiz answer rows can name it. Deleted once the real one is in.
package app.ui.click

import android.view.View

class SwitchClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
