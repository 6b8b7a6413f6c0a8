// Build scaffolding (not shipped): stands for the first-commit app/community/callbacks/CommunityScrollListener.kt while it is left out.
package app.community.callbacks

import androidx.recyclerview.widget.RecyclerView

class CommunityScrollListener(val target: Any, val kind: Int) : RecyclerView.OnScrollListener()
