package app.notebook.edit

import androidx.lifecycle.LiveData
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

    /** The state of the last save: loading, then the stored note or the error. */
    val noteSaved: LiveData<Resource<Note>> = saveNote.switchMap { notebookRepository.saveNote(it) }
}
