package favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.ContentRepository
import com.garreno.persistence.model.Lesson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The user's favourite lessons, loaded from the server.
 */
open class FavoritesViewModel : ViewModel(), KoinComponent {
    private val repository: ContentRepository by inject()

    /** Each value set here loads the favourites again (the first load starts at once). */
    val refreshTrigger: MutableLiveData<Boolean> = MutableLiveData(true)

    /** The latest load of the favourites. */
    val favorites: LiveData<Resource<ArrayList<Lesson>>> = refreshTrigger.switchMap { repository.fetchFavorites() }
}
