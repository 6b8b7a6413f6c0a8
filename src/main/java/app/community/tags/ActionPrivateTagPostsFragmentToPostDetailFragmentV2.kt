/*
 * Packs a post and a comment id as a navigation action toward the post detail screen. Each read of
 * arguments builds a new Bundle with the post under "post" and the id under "comment_id", and
 * actionId supplies the graph action.
 */
package app.community.tags

import android.os.Bundle
import android.os.Parcelable
import com.garreno.app.R
import com.garreno.persistence.model.Post
import androidx.navigation.NavDirections as r_2
import java.io.Serializable

data class ActionPrivateTagPostsFragmentToPostDetailFragmentV2(val post: Post, val commentId : Int) : r_2 {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            bundle.putParcelable("post", post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
            bundle.putSerializable("post", post as Serializable)
        } else {
            throw UnsupportedOperationException(Post::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The comment id is written only after the post type check passes, so an unsupported post
        // type throws before anything else is added.
        bundle.putInt("comment_id", commentId)
        return bundle
    }

    override val actionId: Int get() = R.id.action_privateTagPostsFragment_to_postDetailFragmentV2
}
