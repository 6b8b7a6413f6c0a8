package shared

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.community.callbacks.PostViewHolder
import app.community.callbacks.PostsAdapter
import app.postdetail.PostViewHolder2
import app.ui.multiadapter.MultiTypeAdapter
import com.garreno.app.api.Resource
import com.garreno.app.repository.ApiRepository
import com.garreno.app.ui.main.MainFragment
import com.garreno.persistence.model.Post
import org.koin.android.ext.android.get

/**
 * Votes on [post]'s poll when one of its options is tapped in the card of [holder]. The card shows
 * its poll overlay while the vote is on its way (the post is the adapter's highlighted one); the
 * post as the server then has it replaces the card's post and the overlay goes. [kind] names the
 * list the poll sits in. The card is either a feed card ([PostViewHolder] in a [PostsAdapter]) or
 * the post detail card ([PostViewHolder2] in a [MultiTypeAdapter], whose selected value is the
 * highlighted post id).
 */
class PollResultClickListener(
    val post: Post,
    val kind: Int,
    val holder: RecyclerView.ViewHolder,
    val adapter: RecyclerView.Adapter<*>
) {
    fun onOptionClicked(id: Int) {
        val holder = holder
        when (holder) {
            is PostViewHolder -> voteInFeed(id, holder, adapter as PostsAdapter)
            is PostViewHolder2 -> voteInDetail(id, holder, adapter as MultiTypeAdapter)
        }
    }

    private fun voteInFeed(id: Int, holder: PostViewHolder, adapter: PostsAdapter) {
        val fragment = holder.fragment ?: return
        val postId = post.id ?: return
        // Voting needs a signed-in user: the main screen sends a guest to the login.
        val main = fragment.findMainFragment()
        if (main != null && MainFragment.redirectToLoginIfNeeded(main)) return
        if (main == null && !fragment.sessionState.isLoggedIn()) return
        adapter.highlightedPostId = postId
        val position = holder.bindingAdapterPosition
        if (position >= 0) adapter.notifyItemChanged(position)
        val result = fragment.viewModel().votePoll(postId, id)
        result.observe(fragment.viewLifecycleOwner, object : Observer<Resource<Post>> {
            override fun onChanged(value: Resource<Post>) {
                if (value.status == Resource.Status.LOADING) return
                result.removeObserver(this)
                val updated = value.data
                if (value.status == Resource.Status.SUCCESS && updated != null) {
                    adapter.updateItem(updated, true, true)
                } else if (adapter.highlightedPostId == postId) {
                    adapter.highlightedPostId = null
                    adapter.items.indexOfFirst { it?.id == postId }.takeIf { it >= 0 }?.let { adapter.notifyItemChanged(it) }
                }
            }
        })
    }

    private fun voteInDetail(id: Int, holder: PostViewHolder2, adapter: MultiTypeAdapter) {
        val fragment = holder.fragment ?: return
        val postId = post.id ?: return
        val main = fragment.getParentMainFragment()
        if (main != null && MainFragment.redirectToLoginIfNeeded(main)) return
        if (main == null && !fragment.sessionState.isLoggedIn()) return
        adapter.selected = postId
        val position = holder.bindingAdapterPosition
        if (position >= 0) adapter.notifyItemChanged(position)
        val result = fragment.get<ApiRepository>().votePoll(postId, id)
        result.observe(fragment.viewLifecycleOwner, object : Observer<Resource<Post>> {
            override fun onChanged(value: Resource<Post>) {
                if (value.status == Resource.Status.LOADING) return
                result.removeObserver(this)
                if (adapter.selected == postId) adapter.selected = null
                val index = adapter.currentList.indexOfFirst { (it as? Post)?.id == postId }
                if (index < 0) return
                val updated = value.data
                if (value.status == Resource.Status.SUCCESS && updated != null) {
                    fragment.post = updated
                    adapter.submitList(adapter.currentList.toMutableList().also { it[index] = updated })
                }
                // The overlay goes even when the new post compares equal to the old one.
                adapter.notifyItemChanged(index)
            }
        })
    }
}
