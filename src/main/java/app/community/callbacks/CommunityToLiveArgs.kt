/*
 * Navigation directions that carry a Post to the live screen under the key post, with a fixed
 * action id.
 */
package app.community.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garreno.persistence.model.Post
import java.io.Serializable

data class CommunityToLiveArgs(val post: Post): NavDirections  {
    override val actionId: Int
        get() = 2131361860

    override val arguments: Bundle
        get() = Bundle().apply {
            // The bundle is rebuilt on each read. Parcelable is checked first, so a Post
            // implementing both is stored as Parcelable, and a Post implementing neither makes the
            // read throw.
            if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
                putParcelable("post", this@CommunityToLiveArgs.post as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
                putSerializable("post", this@CommunityToLiveArgs.post as Serializable)
            } else {
                throw UnsupportedOperationException(Post::class.java.name + " must implement Parcelable or "
                    + "Serializable or must be an Enum.")
            }
        }

    override fun toString(): String = "ActionCommunityFragmentToLiveFragment(post=$post)"
}
