package com.garreno.app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.results.StatusResult
import com.garreno.app.repository.ContentRepository
import com.garreno.persistence.model.Lesson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import session.SessionManager2

/**
 * MainActivity's state that outlives a configuration change.
 */
class MainViewModel : ViewModel(), KoinComponent {
    /**
     * The session, whose user owns the downloads kept on the device.
     */
    val session: SessionManager2 by inject()

    /**
     * Loads lessons by id, e.g. for a lesson opened from a push or a link.
     */
    val repository: ContentRepository by inject()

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
