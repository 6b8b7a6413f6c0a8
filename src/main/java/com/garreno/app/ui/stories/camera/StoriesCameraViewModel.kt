package com.garreno.app.ui.stories.camera

import android.content.Context
import androidx.lifecycle.ViewModel
import java.io.File

/**
 * Keeps the chosen lens while the camera view is re-created and names the capture files.
 */
class StoriesCameraViewModel : ViewModel() {
    /** True once the user switched to the front camera; null until a lens was chosen. */
    var isFrontCamera: Boolean? = null

    /** A new file in the app's cache for one capture, e.g. story_1700000000000.jpg. */
    fun newCaptureFile(context: Context, extension: String): File =
        File(context.cacheDir, "story_${System.currentTimeMillis()}.$extension")
}
