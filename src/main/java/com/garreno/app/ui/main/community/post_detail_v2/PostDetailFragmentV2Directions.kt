package com.garreno.app.ui.main.community.post_detail_v2

import androidx.navigation.NavDirections
import app.postdetail.ActionPostDetailToBottomSheetDirections
import com.garreno.persistence.model.BottomSheetDialogRequest

/**
 * Navigation actions from the post detail screen.
 */
class PostDetailFragmentV2Directions private constructor() {
    companion object {
        /** Opens the bottom sheet dialog with [bottomSheetDialogRequest]. */
        fun actionGlobalBottomsheetFragment(bottomSheetDialogRequest: BottomSheetDialogRequest): NavDirections =
            ActionPostDetailToBottomSheetDirections(bottomSheetDialogRequest)
    }
}
