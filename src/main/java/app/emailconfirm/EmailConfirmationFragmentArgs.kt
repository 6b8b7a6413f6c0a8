/*
 * Navigation arguments carrying an optional Post, read from a Bundle under the key "post"; when
 * the key is absent the post is null.
 */
package app.emailconfirm

import android.os.Bundle
import android.os.Parcelable
import com.garreno.persistence.model.Post
import androidx.navigation.NavArgs as f_2
import java.io.Serializable

data class EmailConfirmationFragmentArgs(val post: Post?) :
    f_2 {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailConfirmationFragmentArgs {
            // The class loader is set before reading so the stored Post can be unmarshalled with
            // the app's classes.
            bundle.classLoader = EmailConfirmationFragmentArgs::class.java.classLoader
            val post : Post?
            if (bundle.containsKey("post")) {
                // The check depends only on the Post type, so it gives the same result on every
                // call; if Post were neither Parcelable nor Serializable, reading would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
                    Serializable::class.java.isAssignableFrom(Post::class.java)) {
                    // An explicit null under the key stays null; a value of another type throws
                    // ClassCastException.
                    post = bundle.get("post") as Post?
                } else {
                    throw UnsupportedOperationException("${Post::class.java.name} must implement " +
                            "Parcelable or Serializable or must be an Enum.")
                }
            } else {
                post = null
            }
            return EmailConfirmationFragmentArgs(post)
        }
    }
}
