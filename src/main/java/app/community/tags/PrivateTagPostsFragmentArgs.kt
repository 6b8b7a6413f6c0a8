/*
 * Holds the arguments of the private tag posts screen and rebuilds them from a Bundle. fromBundle
 * requires a non-null selectedTag and falls back to false for expiredStory and -1 for
 * privateStoryId when their keys are absent.
 */
package app.community.tags

import android.os.Bundle
import android.os.Parcelable
import com.garreno.persistence.model.CommunityTag
import androidx.navigation.NavArgs as f_2
import java.io.Serializable

data class PrivateTagPostsFragmentArgs(
    val selectedTag: CommunityTag,
    val expiredStory:Boolean,
    val privateStoryId : Int
) : f_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivateTagPostsFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel the tag's class.
            bundle.classLoader = PrivateTagPostsFragmentArgs::class.java.classLoader
            val __selectedTag : CommunityTag?
            if (bundle.containsKey("selectedTag")) {
                if (Parcelable::class.java.isAssignableFrom(CommunityTag::class.java) ||
                    Serializable::class.java.isAssignableFrom(CommunityTag::class.java)) {
                    __selectedTag = bundle.get("selectedTag") as CommunityTag?
                } else {
                    throw UnsupportedOperationException(CommunityTag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__selectedTag == null) {
                    throw IllegalArgumentException("Argument \"selectedTag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedTag\" is missing and does not have an android:defaultValue")
            }
            // The value types are not checked: a key holding the wrong type makes getBoolean give
            // false and getInt give 0, not -1.
            return PrivateTagPostsFragmentArgs(__selectedTag,
                if (bundle.containsKey("expiredStory")) bundle.getBoolean("expiredStory") else false,
                if (bundle.containsKey("privateStoryId")) bundle.getInt("privateStoryId") else -1
            )
        }
    }
}
