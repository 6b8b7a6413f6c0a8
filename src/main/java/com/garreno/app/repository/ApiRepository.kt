package com.garreno.app.repository

import androidx.lifecycle.LiveData
import com.garreno.app.api.Api
import com.garreno.app.api.Resource
import com.garreno.persistence.model.CommentsPollingData
import com.garreno.persistence.model.LiveCommentsVisibilityRequest
import com.garreno.persistence.model.PostsViewRequest
import com.garreno.persistence.model.SendLiveCommentRequest

/**
 * Favorites, lives and post views, from the server.
 */
class ApiRepository(val api: Api) {
    /** Adds the lesson [id] to the favorites. */
    fun pinLesson(id: Int): LiveData<Resource<Any>> = apiLiveData { api.pinLesson(id) }

    fun fetchFavorite(id: Int): LiveData<Resource<Any>> = apiLiveData { api.getFavorite(id) }

    /** Asks the server again for the video of the live [id]. */
    fun retryVideo(id: Int): LiveData<Resource<Any>> = apiLiveData { api.retryVideo(id) }

    fun pollComments(url: String): LiveData<Resource<CommentsPollingData>> = apiLiveData { api.pollComments(url) }

    fun sendComment(request: SendLiveCommentRequest): LiveData<Resource<Any>> =
        apiLiveData { api.sendLiveComment(request.url, request) }

    fun hideComment(id: Int): LiveData<Resource<Any>> = apiLiveData { api.hideLiveComment(id) }

    fun unhideComment(id: Int): LiveData<Resource<Any>> = apiLiveData { api.unhideLiveComment(id) }

    fun deleteComment(id: Int): LiveData<Resource<Any>> = apiLiveData { api.deleteLiveComment(id) }

    fun toggleLike(id: Int): LiveData<Resource<Any>> = apiLiveData { api.togglePostLike(id) }

    fun blockUser(request: LiveCommentsVisibilityRequest): LiveData<Resource<Any>> = apiLiveData { api.blockUser(request) }

    fun setCommentsVisibility(request: LiveCommentsVisibilityRequest): LiveData<Resource<Any>> =
        apiLiveData { api.setLiveCommentsVisibility(request) }

    /** Reports the posts the user has seen. */
    fun viewPosts(request: PostsViewRequest): LiveData<Resource<Any>> = apiLiveData { api.viewPosts(request) }
}
