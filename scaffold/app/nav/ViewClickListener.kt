// Build scaffolding (not shipped): stands for the first-commit app/nav/ViewClickListener.kt (hubs) while it is left out.
package app.nav

import android.view.View

class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
