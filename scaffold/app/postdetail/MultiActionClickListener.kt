// Build scaffolding (not shipped): stands for the first-commit app/postdetail/MultiActionClickListener.kt (hubs) while it is left out.
package app.postdetail

import android.view.View

class MultiActionClickListener(
    val target: Any?,
    val kind: Int,
    val extra: Any?,
    val target2: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
