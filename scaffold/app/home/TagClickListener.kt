// Build scaffolding (not shipped): stands for the first-commit app/home/TagClickListener.kt (home) while it is left out.
package app.home

import android.view.View
import com.garreno.persistence.model.HomeTag
import shared.ToolbarBinding

internal class TagClickListener : View.OnClickListener {
    constructor(tag: HomeTag, view: ToolbarBinding, listeners: Any, holder: TextViewHolder)

    constructor(view: Any, listeners: Any, holder: Any, tag: Any, mode: Int)

    override fun onClick(v: View) {}
}
