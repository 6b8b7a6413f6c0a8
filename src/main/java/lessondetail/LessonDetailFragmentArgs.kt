/*
 * Moves the lesson screen's arguments through a Bundle: toBundle writes three keys and fromBundle
 * reads them back under the same names. Only "Lesson" is required; the other two fall back to the
 * constructor defaults when absent.
 */
package lessondetail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson

/**
 * Arguments of the lesson screen: the lesson (key "Lesson"), an optional downloaded copy and the
 * id of a comment to open (-1 for none).
 */
data class LessonDetailFragmentArgs(
    val lesson: Lesson,
    val downloadItem: DownloadItem? = null,
    val commentId: Int = -1
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("Lesson", lesson)
        result.putParcelable("downloadItem", downloadItem)
        result.putInt("commentId", commentId)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LessonDetailFragmentArgs {
            // The class loader is set before reading, so the Parcelable lesson and download item
            // can be rebuilt.
            bundle.setClassLoader(LessonDetailFragmentArgs::class.java.classLoader)
            val lesson = bundle.getParcelable<Lesson>("Lesson")
                ?: throw IllegalArgumentException("Required argument \"Lesson\" is missing and does not have an android:defaultValue")
            val downloadItem: DownloadItem? =
                if (bundle.containsKey("downloadItem")) bundle.getParcelable("downloadItem") else null
            // A bundle without the key yields -1, the same value that means no comment.
            val commentId: Int = if (bundle.containsKey("commentId")) bundle.getInt("commentId") else -1
            return LessonDetailFragmentArgs(lesson, downloadItem, commentId)
        }
    }
}
