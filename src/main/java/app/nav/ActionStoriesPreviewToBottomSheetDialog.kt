package app.nav

import android.os.Bundle
import android.os.Parcelable
import com.garreno.persistence.model.BottomSheetDialogRequest
import java.io.Serializable

data class ActionStoriesPreviewToBottomSheetDialog(
    val request: BottomSheetDialogRequest,
) : f4.r_2 {
    /**
     * Returns a fixed resource id for this action.
     */
    override fun b(): Int {
        return 2131361936
    }
    override fun a(): Bundle {
        val r = Bundle()
        // Parcelable is checked first, so a type implementing both is stored with putParcelable
        // under "request". If it implements neither, UnsupportedOperationException is thrown.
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
