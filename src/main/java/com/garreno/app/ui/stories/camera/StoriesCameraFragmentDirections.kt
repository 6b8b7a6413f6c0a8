package com.garreno.app.ui.stories.camera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garreno.app.R

/**
 * The actions leaving the stories camera.
 */
class StoriesCameraFragmentDirections private constructor() {
    /** Opens the preview of the capture at uriString (the arguments of StoriesPreviewFragmentArgs). */
    data class ActionStoriesCameraFragmentToStoriesPreviewFragment(
        val uriString: String,
        val selectedTag: Int,
        val isFrontCameraRecording: Boolean,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_storiesCameraFragment_to_storiesPreviewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("uri_string", uriString)
                result.putInt("selectedTag", selectedTag)
                result.putBoolean("is_front_camera_recording", isFrontCameraRecording)
                return result
            }
    }

    companion object {
        fun actionStoriesCameraFragmentToStoriesPreviewFragment(
            uriString: String,
            selectedTag: Int,
            isFrontCameraRecording: Boolean,
        ): NavDirections = ActionStoriesCameraFragmentToStoriesPreviewFragment(uriString, selectedTag, isFrontCameraRecording)
    }
}
