package lessondetail

import androidx.lifecycle.Observer
import com.garreno.persistence.model.DownloadItem

/**
 * Watches the lesson's download updates for the whole life of the fragment and keeps the latest.
 */
class DownloadObserver : Observer<DownloadItem?> {
    var lastItem: DownloadItem? = null

    override fun onChanged(value: DownloadItem?) {
        lastItem = value
    }
}
