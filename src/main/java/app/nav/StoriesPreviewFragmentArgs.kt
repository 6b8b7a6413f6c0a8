/*
 * Reads the stories preview screen's arguments from a Bundle: uri_string is required and must be
 * non-null, while selectedTag and is_front_camera_recording are optional.
 */
package app.nav

import android.os.Bundle

data class StoriesPreviewFragmentArgs(
    val uriString: String,
    val selectedTag: Int,
    val isFrontCameraRecording: Boolean,
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoriesPreviewFragmentArgs {
            val uriString: String
            val isFrontCameraRecording: Boolean
            // A false result from a_2.A is treated as the argument being missing and throws before
            // any value is read.
            if (!com.google.android.datatransport.runtime.a_2.A(
                    bundle,
                    "bundle",
                    StoriesPreviewFragmentArgs::class.java,
                    "uri_string",
                )
            ) {
                throw IllegalArgumentException("Required argument \"uri_string\" is missing and does not have an android:defaultValue")
            } else {
                uriString = bundle.getString("uri_string")
                    ?: throw IllegalArgumentException("Argument \"uri_string\" is marked as non-null but was passed a null value.")
            }
            // Absent keys take defaults: selectedTag becomes -1 and is_front_camera_recording
            // becomes false, so a bundle holding only uri_string yields selectedTag -1.
            val selectedTag = if (bundle.containsKey("selectedTag")) {
                bundle.getInt("selectedTag")
            } else -1
            isFrontCameraRecording = if (bundle.containsKey("is_front_camera_recording")) {
                bundle.getBoolean("is_front_camera_recording")
            } else false
            return StoriesPreviewFragmentArgs(uriString, selectedTag, isFrontCameraRecording)
        }
    }
}
