package com.garreno.app.ui.stories.preview

import app.nav.ActionStoriesPreviewToBottomSheetDialog
import androidx.navigation.NavDirections
import com.garreno.persistence.model.BottomSheetDialogRequest

/**
 * The actions leaving the story preview.
 */
class StoriesPreviewFragmentDirections private constructor() {
    companion object {
        /** Opens the option sheet for [request]; the chosen option comes back as a fragment result. */
        fun actionStoriesPreviewToBottomSheetDialog(request: BottomSheetDialogRequest): NavDirections =
            ActionStoriesPreviewToBottomSheetDialog(request)
    }
}
