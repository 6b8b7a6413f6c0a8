/*
 * Holds the arguments of the post detail screen, which are a required Post and a comment id.
 * fromBundle rebuilds them from the Bundle that navigation delivers. It throws
 * IllegalArgumentException when "post" is missing or null, and it falls back to -1 when
 * "comment_id" is absent. Equality and hashing combine both fields.
 */
package app.postdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garreno.persistence.model.Post
import java.io.Serializable

class PostDetailFragmentArgs(
    val post: Post,
    val commentId: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostDetailFragmentArgs {
            // Setting the class loader before any read lets the Bundle find the Post class when it
            // unpacks "post".
            bundle.classLoader = PostDetailFragmentArgs::class.java.classLoader
            val __post: Post?
            if (bundle.containsKey("post")) {
                if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
                    Serializable::class.java.isAssignableFrom(Post::class.java)
                ) {
                    // The type check is made on the Post class, so it gives the same result on
                    // every call; a stored value of another type makes this cast throw.
                    __post = bundle.get("post") as Post?
                } else {
                    throw UnsupportedOperationException(Post::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__post == null) {
                    throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
            }
            // A Bundle that holds only "post" yields commentId -1; an explicit "comment_id" of 5
            // yields 5.
            return PostDetailFragmentArgs(
                __post, if (bundle.containsKey("comment_id")) bundle.getInt("comment_id") else -1,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PostDetailFragmentArgs

        if (post != other.post) return false
        if (commentId != other.commentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = post.hashCode()
        // Combines the two fields with the multiplier 31. For example, post hash 10 and commentId
        // 2 give 31 * 10 + 2 = 312.
        result = 31 * result + commentId
        return result
    }

    override fun toString(): String {
        return "PostDetailFragmentV2Args(post=$post, commentId=$commentId)"
    }
}
