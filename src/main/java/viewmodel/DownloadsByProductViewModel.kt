package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garreno.app.repository.ContentRepository
import com.garreno.persistence.model.DownloadItem

/**
 * The downloads of one product; the list itself is read from the local database by the screen.
 */
class DownloadsByProductViewModel(private val contentRepository: ContentRepository) : ViewModel() {
    /** The downloads last shown on the screen. */
    val downloads: MutableLiveData<List<DownloadItem>> = MutableLiveData()
}
