package lessondetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.BottomSheetDialogRequest

/**
 * The lesson screen opens the option sheet for [request]; the chosen option comes back as a fragment result.
 */
data class OpenBottomSheetDirections(
    val request: BottomSheetDialogRequest
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_lesson_to_bottomSheetDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("request", request)
            return result
        }
}
