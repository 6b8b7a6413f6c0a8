package com.garreno.app.ui.main.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.garreno.app.repository.NotebookRepository
import com.garreno.app.ui.main.search.model.SearchResponse
import core.AppContextProvider
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import search.SearchQuery
import storage.PreferencesManager

class SearchViewModel(
    private val repository: NotebookRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), KoinComponent {

    /** Analytics client the clicks on results are logged to. */
    private val analytics: PreferencesManager by inject()

    /** The screen's saved state, kept across process death. */
    val savedState: SavedState = SavedState()

    var scrollState = mutableMapOf<String, Any>()
    var scrollStateBundle = AppContextProvider.createBundle()
    var searchResponse: SearchResponse? = null
    var lastSearch: String? = null

    init {
        // Each value is restored from saved state if present, then written back so the handle
        // holds the same instance this field uses.
        scrollState = savedStateHandle.get("state.scroll_state") ?: mutableMapOf()
        savedStateHandle["state.scroll_state"] = scrollState

        scrollStateBundle = savedStateHandle.get("state.scroll_state_bundle") ?: AppContextProvider.createBundle()
        savedStateHandle["state.scroll_state_bundle"] = scrollStateBundle

        searchResponse = savedStateHandle.get("state.search")
        savedStateHandle["state.search"] = searchResponse

        lastSearch = savedStateHandle.get("state.lastsearch")
        savedStateHandle["state.lastsearch"] = lastSearch
    }

    private val lastSearchLiveData = MutableLiveData<String>()
    /**
     * Each new word starts a fresh repository query, and only the latest word's results reach
     * observers.
     */
    val searchResults: LiveData<SearchResponse> = lastSearchLiveData.switchMap { word ->
        repository.getSearchResults(word)
    }

    /**
     * The word goes into saved state before the query is triggered, so it is kept across process
     * death.
     */
    fun setSearchWord(word: String) {
        lastSearch = word
        savedStateHandle["state.lastsearch"] = word
        lastSearchLiveData.value = word
    }

    fun updateSearch(userData: SearchQuery) {
        // Runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            repository.search(userData)
        }
    }

    /**
     * Searches [word]: its results reach [searchResults]. A word that differs from the last one is
     * also sent to the server.
     */
    fun search(word: String) {
        val isNew = word != lastSearch
        setSearchWord(word)
        if (isNew && word.isNotBlank()) {
            updateSearch(SearchQuery(word))
        }
    }

    /** Logs that the user opened a result: [event] is its kind ("product" or "lesson") and id. */
    fun trackEvent(event: Pair<String, String>) {
        analytics.trackView(event.second, event.first)
    }

    /** Writes values into the saved state handle. */
    inner class SavedState {
        /** Stores [value] under [key]; null clears it. */
        fun save(value: Any?, key: String) {
            savedStateHandle[key] = value
        }
    }
}
