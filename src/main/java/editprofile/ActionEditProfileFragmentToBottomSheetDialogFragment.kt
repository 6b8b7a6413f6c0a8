/*
 * Builds the navigation directions from the edit-profile screen to the bottom sheet dialog.
 * Navigation reads actionId to pick the destination and arguments to get the Bundle, which holds
 * the BottomSheetDialogRequest under the key "request".
 */
package editprofile

import android.os.Bundle
import android.os.Parcelable
import com.garreno.app.R
import com.garreno.persistence.model.BottomSheetDialogRequest
import java.io.Serializable
import androidx.navigation.NavDirections as NavArgs2

data class ActionEditProfileFragmentToBottomSheetDialogFragment(val request: BottomSheetDialogRequest) : NavArgs2 {
    override val actionId: Int
        get() = R.id.action_editProfileFragment_to_bottomSheetDialogFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the class, not the instance, so every request takes the same
            // branch. Parcelable is tried first, so a type implementing both interfaces is stored
            // as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BottomSheetDialogRequest::class.java)) {
                result.putParcelable("request", this.request as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BottomSheetDialogRequest::class.java)) {
                result.putSerializable("request", this.request as Serializable)
            } else {
                // Reached when the request type implements neither interface, so reading arguments
                // fails instead of navigating without the request.
                throw UnsupportedOperationException(BottomSheetDialogRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
