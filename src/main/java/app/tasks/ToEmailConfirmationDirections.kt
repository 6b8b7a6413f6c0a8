/*
 * Describes the navigation action from the main fragment to the email confirmation screen,
 * carrying one optional post under "post". Equality, hash and text all depend on that post alone.
 */
package app.tasks

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavigationDirections
import com.garreno.app.R
import com.garreno.persistence.model.Post
import java.io.Serializable

class ToEmailConfirmationDirections : NavigationDirections {
    val post: Post?

    constructor(post: Post?) {
        this.post = post
    }

    override fun toBundle(): Bundle {
        val result = Bundle()
        // A null post is still put under "post"; a Post class that is neither Parcelable nor
        // Serializable writes nothing.
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            result.putParcelable("post", post as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
            result.putSerializable("post", post as Serializable?)
        }
        return result
    }

    override val actionId: Int
        get() {
            return R.id.action_mainFragment_to_emailConfirmationFragment2
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToEmailConfirmationDirections) {
            return false
        }
        if (post != other.post) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null post hashes to 0.
        return post?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionMainFragmentToEmailConfirmationFragment2(post=" + post + ")"
    }
}
