/*
 * Navigation directions that carry a Post and a comment id to the post detail screen, under the
 * keys post and comment_id.
 */
package app.community.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garreno.persistence.model.Post
import java.io.Serializable

data class CommunityToPostDetailArgs(val post: Post,val commentId: Int): NavDirections  {
    override val actionId: Int
        get() = 2131361861

    override val arguments: Bundle
        get() = Bundle().apply {
            // The post is stored in the same order as in CommunityToLiveArgs: Parcelable first,
            // then Serializable, and otherwise an UnsupportedOperationException is thrown on each
            // read.
            if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
                putParcelable("post", this@CommunityToPostDetailArgs.post as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
                putSerializable("post", this@CommunityToPostDetailArgs.post as Serializable)
            } else {
                throw UnsupportedOperationException(Post::class.java.name + " must implement Parcelable or "
                    + "Serializable or must be an Enum.")
            }

            // comment_id is written only after the post is stored, so when the post type fails,
            // the read throws before any comment id is added.
            putInt("comment_id", commentId)
        }

    override fun toString(): String =
        "ActionCommunityFragmentToPostDetailFragmentV2(post=$post, commentId=$commentId)"
}
