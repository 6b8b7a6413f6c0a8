/*
 * Turns the server's lesson, comment, rating and search calls into observable results. Nearly
 * every method hands one Api call to apiLiveData and returns its LiveData of Resource, while
 * getLesson suspends and returns the lesson itself. Several methods adapt their arguments on the
 * way, turning ids into text or null ids into 0.
 */
package com.garreno.app.repository

import com.garreno.persistence.model.Notification
import androidx.lifecycle.LiveData
import com.garreno.app.api.Api
import com.garreno.app.api.Resource
import com.garreno.app.ui.main.search.model.SearchResponse
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.RateLessonRequest
import com.garreno.persistence.model.SeenRequest
import session.SessionManager2
import storage.KeyValueStorage

/**
 * Lessons, their comments, ratings and progress, from the server.
 */
class ContentRepository(
        val api: Api,
        val sessionManager: SessionManager2,
        val keyValueStorage: KeyValueStorage
) {
    /**
     * Also serves getMovieStream, which passes its id here as text.
     */
    fun fetchLessonDetail(id: String): LiveData<Resource<Lesson>> = apiLiveData { api.getLesson(id) }

    /** The lesson [id]; throws when the server gives none. */
    suspend fun getLesson(id: String): Lesson {
        val response = api.getLesson(id)
        // Only the body counts: when there is no body, as for lesson 7 answered with 404, the call
        // throws IllegalStateException with "Lesson 7: HTTP 404" instead of returning null.
        return response.body() ?: throw IllegalStateException("Lesson $id: HTTP ${response.code()}")
    }

    /** The user's favourite lessons. */
    fun fetchFavorites(): LiveData<Resource<ArrayList<Lesson>>> = apiLiveData { api.getFavorites() }

    fun fetchLessonSeen(id: String): LiveData<Resource<Lesson>> = apiLiveData { api.getLessonSeen(id) }

    /**
     * The id goes into the path as text, so a request with id 12 calls the endpoint with "12", and
     * the whole request is sent as the body as well.
     */
    fun markSeen(request: SeenRequest): LiveData<Resource<Any>> =
        apiLiveData { api.seenLessonSuspend(request.id.toString(), request) }

    fun rateLesson(request: RateLessonRequest): LiveData<Resource<Any>> = apiLiveData { api.rateLesson(request.id, request) }

    fun fetchComments(id: Int): LiveData<Resource<ArrayList<PostComment>>> = apiLiveData { api.getComments(id) }

    /**
     * Page [key] of the comments on post [id]; [lastId] is passed through unchanged, null
     * included.
     */
    fun fetchCommentsPage(id: Int, key: Int, lastId: Int?): LiveData<Resource<ArrayList<PostComment>>> =
        apiLiveData { api.getComments(id, key, lastId) }

    fun fetchComment(postId: Int, commentId: Int): LiveData<Resource<PostComment>> =
        apiLiveData { api.getComment(postId, commentId) }

    /**
     * A comment without an id sends 0 instead; reportComment and pinComment do the same.
     */
    fun likeComment(comment: PostComment): LiveData<Resource<Any>> = apiLiveData { api.likeComment(comment.id ?: 0) }

    fun deleteComment(id: String): LiveData<Resource<Any>> = apiLiveData { api.deleteComment(id) }

    fun markCommentSeen(id: String): LiveData<Resource<Any>> = apiLiveData { api.markCommentSeen(id) }

    fun reportComment(comment: PostComment): LiveData<Resource<Any>> = apiLiveData { api.reportComment(comment.id ?: 0) }

    fun pinComment(comment: PostComment): LiveData<Resource<Any>> = apiLiveData { api.pinComment(comment.id ?: 0) }

    /** Products and lessons matching [query] (the search text). */
    fun queryMovies(query: Any?): LiveData<Resource<SearchResponse>> = apiLiveData { api.search(query.toString()) }

    /** The lesson [id] (a lesson id, as text or number). */
    fun getMovieStream(id: Any?): LiveData<Resource<Lesson>> = fetchLessonDetail(id.toString())

    /** The user's notifications, newest first as the server sends them. */
    fun fetchNotifications(): LiveData<Resource<ArrayList<Notification>>> = apiLiveData { api.getNotifications() }
}
