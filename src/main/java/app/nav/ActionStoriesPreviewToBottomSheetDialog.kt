/*
 * Builds the navigation action that carries a BottomSheetDialogRequest: actionId names the action,
 * and arguments packs the request into a Bundle under the key "request" for the receiving screen
 * to read.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import com.garreno.persistence.model.BottomSheetDialogRequest
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionStoriesPreviewToBottomSheetDialog(
    val request: BottomSheetDialogRequest,
) : NavDirections {
    override val actionId: Int get() {
        return 2131361936
    }
    override val arguments: Bundle get() {
        val r = Bundle()
        // The check is on the declared class, not on the runtime value, so every call takes the
        // same branch, and Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(BottomSheetDialogRequest::class.java)) {
            r.putParcelable("request", request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomSheetDialogRequest::class.java)) {
            r.putSerializable("request", request as Serializable)
        } else {
            throw UnsupportedOperationException(
                BottomSheetDialogRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return r
    }
    override fun toString(): String {
        return "ActionStoriesPreviewFragmentToBottomSheetDialogFragment(request=$request)"
    }
}
