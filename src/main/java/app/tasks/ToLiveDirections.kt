/*
 * Describes the navigation action from the main fragment to the live screen with a required post.
 * toBundle writes the post as Parcelable or Serializable and throws if Post is neither.
 */
package app.tasks

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavigationDirections
import com.garreno.app.R
import com.garreno.persistence.model.Post
import java.io.Serializable

class ToLiveDirections : NavigationDirections {
    /**
     * Non-null, so toBundle always writes a value and hashCode needs no null case.
     */
    val post: Post

    constructor(post: Post) {
        this.post = post
    }

    override fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            result.putParcelable("post", post as Parcelable)
        } else {
            // Reached only when Post is not Parcelable. Here the action throws, while the nullable
            // actions in this package simply skip the key.
            if (!Serializable::class.java.isAssignableFrom(Post::class.java)) {
                throw UnsupportedOperationException(Post::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("post", post as Serializable)
        }
        return result
    }

    override val actionId: Int
        get() {
            return R.id.action_mainFragment_to_liveFragment2
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToLiveDirections) {
            return false
        }
        if (post != other.post) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return post.hashCode()
    }

    override fun toString(): String {
        return "ActionMainFragmentToLiveFragment2(post=" + post + ")"
    }
}
