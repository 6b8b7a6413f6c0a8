package notebook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.NotebookRepository
import com.garreno.persistence.model.Note

/**
 * The user's notes; each value set on [editMode] (the list screen toggles it on every resume)
 * loads them again.
 */
class NotebookViewModel(private val notebookRepository: NotebookRepository) : ViewModel() {

    val editMode: MutableLiveData<Boolean> = MutableLiveData()

    private val notes: LiveData<Resource<ArrayList<Note>>> =
            editMode.switchMap { notebookRepository.fetchNotes() }

    /** The notes of the last load that succeeded. */
    val noteResult: LiveData<List<Note>> = MediatorLiveData<List<Note>>().apply {
        addSource(notes) { if (it.status == Resource.Status.SUCCESS) value = it.data ?: emptyList() }
    }
}
