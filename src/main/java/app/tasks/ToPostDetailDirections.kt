/*
 * Describes the navigation action from the main fragment to the post detail screen, with a
 * required post and an int comment id. Both go into the bundle and into equals, hashCode and
 * toString.
 */
package app.tasks

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavigationDirections
import com.garreno.app.R
import com.garreno.persistence.model.Post
import java.io.Serializable

class ToPostDetailDirections : NavigationDirections {
    /**
     * Written under "comment_id"; any int is accepted, since nothing here checks its range.
     */
    val commentId: Int
    val post: Post

    constructor(post: Post, commentId: Int) {
        this.post = post
        this.commentId = commentId
    }

    override fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            result.putParcelable("post", post as Parcelable)
        } else {
            // As in ToLiveDirections, a Post that is neither Parcelable nor Serializable makes
            // toBundle throw UnsupportedOperationException.
            if (!Serializable::class.java.isAssignableFrom(Post::class.java)) {
                throw UnsupportedOperationException(Post::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("post", post as Serializable)
        }
        result.putInt("comment_id", commentId)
        return result
    }

    override val actionId: Int
        get() {
            return R.id.action_mainFragment_to_postDetailFragmentV23
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToPostDetailDirections) {
            return false
        }
        if (post != other.post) {
            return false
        }
        if (commentId != other.commentId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: a post hash of 7 and a comment id of 3 give 7*31+3 = 220; Int overflow wraps
        // silently.
        return post.hashCode() * 31 + commentId
    }

    override fun toString(): String {
        return "ActionMainFragmentToPostDetailFragmentV23(post=" + post + ", commentId=" + commentId + ")"
    }
}
