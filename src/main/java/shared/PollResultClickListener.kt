package shared

import androidx.lifecycle.Observer
import app.community.callbacks.PostViewHolder
import app.community.callbacks.PostsAdapter
import com.garreno.app.api.Resource
import com.garreno.app.ui.main.MainFragment
import com.garreno.persistence.model.Post

/**
 * Votes on [post]'s poll when one of its options is tapped in the card of [holder]. The card shows
 * its poll overlay while the vote is on its way (the post is the adapter's highlighted one); the
 * post as the server then has it replaces the card's post and the overlay goes. [kind] names the
 * list the poll sits in.
 */
class PollResultClickListener(
    val post: Post,
    val kind: Int,
    val holder: PostViewHolder,
    val adapter: PostsAdapter
) {
    fun onOptionClicked(id: Int) {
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
}
