package app.notebook.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.NotebookRepository
import com.garreno.persistence.model.Note

/**
 * Saves the note being written; each note set on [saveNote] is sent to the server.
 */
class EditNotebookViewModel(private val notebookRepository: NotebookRepository) : ViewModel() {

    val saveNote: MutableLiveData<Note> = MutableLiveData()

    /** The state of the last save. */
    val saveState: LiveData<Resource<Note>> = saveNote.switchMap { notebookRepository.saveNote(it) }

    /** The stored note, once a save succeeded. */
    val noteSaved: LiveData<Note> = MediatorLiveData<Note>().apply {
        addSource(saveState) { if (it.status == Resource.Status.SUCCESS && it.data != null) value = it.data }
    }
}
