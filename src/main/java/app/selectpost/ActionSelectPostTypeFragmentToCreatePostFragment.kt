/*
 * Describes the navigation step to the post-creation screen: actionId names the step, and
 * arguments packs the four constructor values into a new Bundle each time it is read.
 */
package app.selectpost

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.garreno.app.R
import com.garreno.persistence.model.CommunityTag
import androidx.navigation.NavDirections as NavArgs2
import java.io.Serializable

data class ActionSelectPostTypeFragmentToCreatePostFragment(
    val uri: Uri?,
    val selectedTag: CommunityTag?,
    val type: String?,
    val isPrivate: Boolean
) : NavArgs2 {
    override val actionId: Int get() {
        return R.id.action_selectPostTypeFragment_to_createPostFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // Uri implements Parcelable, so this branch is the one taken; the Serializable branch only
        // applies to types that are Serializable but not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putParcelable("uri", this.uri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putSerializable("uri", this.uri as Serializable?)
        }
        // If CommunityTag implemented neither interface, selectedTag would be left out of the
        // bundle without any error.
        if (Parcelable::class.java.isAssignableFrom(CommunityTag::class.java)) {
            result.putParcelable("selectedTag", this.selectedTag as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CommunityTag::class.java)) {
            result.putSerializable("selectedTag", this.selectedTag as Serializable?)
        }
        result.putString("type", this.type)
        result.putBoolean("isPrivate", this.isPrivate)
        return result
    }
}
