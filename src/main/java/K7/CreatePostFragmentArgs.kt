/*
 * Rebuilds the create-post screen's arguments from a navigation Bundle. Each key is read only when
 * present; a missing key gives null, or false for isPrivate. Uri and CommunityTag values are
 * fetched untyped and cast, after a reflective check that their class is Parcelable or
 * Serializable.
 */
package K7

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garreno.persistence.model.CommunityTag
import java.io.Serializable

data class CreatePostFragmentArgs(
    val uri: Uri?,
    val selectedTag: CommunityTag?,
    val type: String?,
    val isPrivate: Boolean = false,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CreatePostFragmentArgs {
            // The class loader is set first so the Bundle can unparcel app classes such as
            // CommunityTag.
            bundle.setClassLoader(CreatePostFragmentArgs::class.java.classLoader)
            val uri = if (bundle.containsKey("uri")) {
                // Uri implements Parcelable, so this check passes and the throw below is not
                // reached for this key.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        Uri::class.java,
                    )
                ) {
                    bundle.get("uri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val selectedTag = if (bundle.containsKey("selectedTag")) {
                if (Parcelable::class.java.isAssignableFrom(CommunityTag::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        CommunityTag::class.java,
                    )
                ) {
                    bundle.get("selectedTag") as CommunityTag?
                } else {
                    throw UnsupportedOperationException(CommunityTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val type = if (bundle.containsKey("type")) {
                // A present key holding a null value still yields a null type.
                bundle.getString("type")
            } else {
                null
            }
            // A missing key yields false, which matches the constructor default.
            val isPrivate = if (bundle.containsKey("isPrivate")) bundle.getBoolean("isPrivate") else false
            return CreatePostFragmentArgs(uri, selectedTag, type, isPrivate)
        }
    }
}
