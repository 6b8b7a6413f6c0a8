/*
 * Rebuilds the get-lesson arguments from a navigation bundle, failing with
 * IllegalArgumentException when the download item is absent or null.
 */
package com.garreno.app.ui.lesson.get_lesson

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garreno.persistence.model.DownloadItem

/**
 * The argument of the get-lesson screen: the download whose lesson it fetches, under "downloadItem".
 */
data class GetLessonFragmentArgs(val downloadItem: DownloadItem) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GetLessonFragmentArgs {
            // The class loader is set so the parcelable DownloadItem can be unpacked from the
            // bundle.
            bundle.classLoader = GetLessonFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("downloadItem")) {
                throw IllegalArgumentException("Required argument \"downloadItem\" is missing and does not have an android:defaultValue")
            }
            // A key that is present with a null value fails here, separately from a missing key.
            @Suppress("DEPRECATION")
            val downloadItem = bundle.getParcelable<DownloadItem>("downloadItem")
                ?: throw IllegalArgumentException("Argument \"downloadItem\" is marked as non-null but was passed a null value.")
            return GetLessonFragmentArgs(downloadItem)
        }
    }
}
