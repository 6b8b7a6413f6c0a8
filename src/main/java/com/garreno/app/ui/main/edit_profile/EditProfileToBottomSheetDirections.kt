package com.garreno.app.ui.main.edit_profile

import com.garreno.persistence.model.BottomSheetDialogRequest
import editprofile.ActionEditProfileFragmentToBottomSheetDialogFragment

/**
 * The directions from the edit profile screen to the option sheet.
 */
object EditProfileToBottomSheetDirections {
    @JvmStatic
    fun actionGlobalBottomSheetDialog(request: BottomSheetDialogRequest): ActionEditProfileFragmentToBottomSheetDialogFragment =
        ActionEditProfileFragmentToBottomSheetDialogFragment(request)
}
