/*
 * Reads the three arguments of the post-type screen back out of a Bundle. A missing key gives null
 * for uri and selectedTag and false for isPrivate. The interface checks either pass or throw
 * UnsupportedOperationException before any value is read.
 */
package app.selectpost

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.garreno.persistence.model.CommunityTag
import androidx.navigation.NavArgs as f_2
import java.io.Serializable

data class SelectPostTypeFragmentArgs(
    val uri:Uri?,
    val selectedTag: CommunityTag?,
    val isPrivate : Boolean
) : f_2 {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectPostTypeFragmentArgs {
            // Setting the class loader first lets the bundle unparcel app classes such as
            // CommunityTag when its values are first read.
            bundle.classLoader = SelectPostTypeFragmentArgs::class.java.classLoader
            val __uri : Uri?
            if (bundle.containsKey("uri")) {
                __uri = if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uri::class.java)
                ) {
                    // The cast throws ClassCastException if the key holds a value of another type;
                    // a null stored under the key stays null.
                    bundle.get("uri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __uri = null
            }

            val __selectedTag : CommunityTag?
            if (bundle.containsKey("selectedTag")) {
                if (Parcelable::class.java.isAssignableFrom(CommunityTag::class.java) ||
                    Serializable::class.java.isAssignableFrom(CommunityTag::class.java)
                ) {
                    __selectedTag = bundle.get("selectedTag") as CommunityTag?
                } else {
                    throw UnsupportedOperationException(CommunityTag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedTag = null
            }
            val __isPrivate : Boolean
            if (bundle.containsKey("isPrivate")) {
                // The default false only applies if the stored value is not a Boolean, because the
                // key is already known to be present.
                __isPrivate = bundle.getBoolean("isPrivate", false)
            } else {
                __isPrivate = false
            }
            return SelectPostTypeFragmentArgs(__uri,__selectedTag,__isPrivate)
        }
    }
}
