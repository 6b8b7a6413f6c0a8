/*
 * Rebuilds the live screen's navigation argument from a Bundle and fails at once unless a non-null
 * post entry is present.
 */
package app.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garreno.persistence.model.Post
import java.io.Serializable

data class LiveFragmentArgs(
    val post: Post
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(__bundle: Bundle): LiveFragmentArgs {
            // Set before reading, so the Post stored under the key is unmarshalled with this app's
            // class loader.
            __bundle.classLoader = LiveFragmentArgs::class.java.classLoader
            val __post : Post?
            if (__bundle.containsKey("post")) {
                // Checks the Post class itself, not the stored value, so every call throws if Post
                // is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
                    Serializable::class.java.isAssignableFrom(Post::class.java)) {
                    __post = __bundle.get("post") as Post?
                } else {
                    throw UnsupportedOperationException(
                        Post::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but maps to null is rejected, just as a missing key is.
                if (__post == null) {
                    throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
            }
            return LiveFragmentArgs(__post)
        }
    }
}
