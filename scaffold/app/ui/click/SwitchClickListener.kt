// Build scaffolding (not shipped): stands for the first-commit app/ui/click/SwitchClickListener.kt (hubs) while it is left out.
package app.ui.click

import android.view.View

class SwitchClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {}
}
