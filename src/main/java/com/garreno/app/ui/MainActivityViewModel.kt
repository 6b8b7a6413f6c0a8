package com.garreno.app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.results.StatusResult
import com.garreno.persistence.model.Lesson

/**
 * MainActivity's state that outlives a configuration change.
 */
class MainViewModel : ViewModel() {
    /**
     * The lesson whose download waits for the storage permission answer.
     */
    var currentLesson: Lesson? = null

    /**
     * Whether the in-app update install listener is registered, so it is registered once.
     */
    var updateListenerRegistered: Boolean = false

    /**
     * Outcome of the navigation left pending until the session is ready; MainFragment observes it.
     */
    val pendingAction: MutableLiveData<StatusResult> = MutableLiveData()
}
