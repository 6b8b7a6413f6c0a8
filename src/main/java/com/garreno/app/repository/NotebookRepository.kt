package com.garreno.app.repository

import com.garreno.persistence.model.Note
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.garreno.app.api.Api
import com.garreno.app.api.Resource
import com.garreno.app.ui.main.search.model.SearchResponse
import search.SearchQuery
import session.SessionManager2

/**
 * Search over the catalogue, from the server.
 */
class NotebookRepository(
        val api: Api,
        val sessionManager: SessionManager2
) {
    /** The results for [word]; nothing is emitted when the call fails. */
    fun getSearchResults(word: String): LiveData<SearchResponse> = liveData {
        val result = apiResource { api.search(word) }
        if (result.status == Resource.Status.SUCCESS && result.data != null) {
            emit(result.data)
        }
    }

    /** Sends the user's search to the server. */
    suspend fun search(query: SearchQuery): Resource<SearchResponse> = apiResource { api.sendSearch(query) }

    /** The user's notes. */
    fun fetchNotes(): LiveData<Resource<ArrayList<Note>>> = apiLiveData { api.getNotes() }

    /** Creates [note], or updates it when it has an id; SUCCESS holds the stored note. */
    fun saveNote(note: Note): LiveData<Resource<Note>> = apiLiveData {
        val id = note.id
        if (id == null) api.createNote(note) else api.updateNote(id, note)
    }
}
