// Build scaffolding (not shipped): stands for the first-commit app/community/callbacks/PostsAdapter.kt while it is
// left out; the community fragments and post listeners call these members.
package app.community.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.persistence.model.Post
import session.SessionManager

class PostsAdapter(
    val fragment: BaseCommunityFragment?,
    lifecycle: Lifecycle?,
    val sessionManager: SessionManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<Post?>()
    var cachedId: Int? = null
    var highlightedPostId: Int? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    fun updateItem(newItem: Post, updateAdapter: Boolean, resetHighlightedPostId: Boolean) {}

    fun removeItem(item: Post) {}

    fun updateLikes(post: Post, value: Int): Int = 0

    fun getPostCount(): Int = 0

    fun showLoading() {}

    fun removeLoadingItems() {}

    fun removeEmptyItems() {}
}
