/*
 * Describes one navigation action that carries a BottomSheetDialogRequest to the bottom sheet
 * destination. A NavController reads actionId to choose the route, and reads arguments to build
 * the destination's Bundle. The request goes under the key "request". Equality and hashing depend
 * on the request alone, so two directions holding equal requests compare equal.
 */
package app.postdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.BottomSheetDialogRequest
import java.io.Serializable

class ActionPostDetailToBottomSheetDirections(val request: BottomSheetDialogRequest) : NavDirections {
    override val actionId: Int get() = R.id.action_postDetail_to_bottomSheetDialogFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the class, not the instance, so every call takes the same
            // branch. A request class that implements both interfaces is always written as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BottomSheetDialogRequest::class.java)) {
                result.putParcelable("request", this.request as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BottomSheetDialogRequest::class.java)) {
                result.putSerializable("request", this.request as Serializable)
            } else {
                // This is reached only when the request class implements neither interface, and it
                // throws each time arguments is read, not at construction.
                throw UnsupportedOperationException(BottomSheetDialogRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionPostDetailToBottomSheetDirections

        if (request != other.request) return false

        return true
    }

    override fun hashCode(): Int {
        return request.hashCode()
    }

    override fun toString(): String {
        return "ActionPostDetailFragmentV2ToBottomSheetDialogFragment(request=$request)"
    }
}
