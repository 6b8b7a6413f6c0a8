/*
 * Builds the navigation action from the register screen to the bottom sheet, carrying the sheet's
 * request as its one argument.
 */
package com.garreno.app.ui.auth.register

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.BottomSheetDialogRequest

/**
 * Directions from the register screen to the generic bottom sheet.
 */
object BottomSheetDirections {
    @JvmStatic
    fun toBottomSheetDialog(request: BottomSheetDialogRequest): NavDirections =
        ActionRegisterFragmentToBottomSheetDialogFragment(request)

    /**
     * Being a data class, two actions holding equal requests compare equal.
     */
    data class ActionRegisterFragmentToBottomSheetDialogFragment(val request: BottomSheetDialogRequest) : NavDirections {
        override val actionId: Int
            get() = R.id.action_registerFragment_to_bottomSheetDialogFragment

        // A new Bundle is built on each read, so no two callers share one.
        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelable("request", request)
            }
    }
}
