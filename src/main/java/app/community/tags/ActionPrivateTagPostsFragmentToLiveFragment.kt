/*
 * Packs a post as a navigation action toward the live screen. Each read of arguments builds a new
 * Bundle with the post under the key "post", and actionId supplies the graph action to follow.
 */
package app.community.tags

import android.os.Bundle
import android.os.Parcelable
import com.garreno.app.R
import com.garreno.persistence.model.Post
import androidx.navigation.NavDirections as r_2
import java.io.Serializable

data class ActionPrivateTagPostsFragmentToLiveFragment(val post: Post) : r_2 {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Parcelable is tested first, so a class that is both goes in as Parcelable; the test is
        // on the class, so it passes or throws for every post alike.
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            bundle.putParcelable("post", post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
            bundle.putSerializable("post", post as Serializable)
        } else {
            throw UnsupportedOperationException(Post::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override val actionId: Int get() = R.id.action_privateTagPostsFragment_to_liveFragment
}
