package bundles

import android.os.Bundle
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson

/**
 * Typed reads of parcelable arguments (API 33 and later); a missing key or a value of another type
 * gives null.
 */
object BundleReader {
    fun readLesson(bundle: Bundle, key: String): Lesson? =
        if (android.os.Build.VERSION.SDK_INT >= 33) bundle.getParcelable(key, Lesson::class.java) else null

    fun readDownloadItem(bundle: Bundle, key: String): DownloadItem? =
        if (android.os.Build.VERSION.SDK_INT >= 33) bundle.getParcelable(key, DownloadItem::class.java) else null
}
