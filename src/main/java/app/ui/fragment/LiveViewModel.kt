package app.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.ApiRepository
import com.garreno.persistence.model.CommentsPollingData
import com.garreno.persistence.model.CommentsPollingRequest
import com.garreno.persistence.model.LiveCommentsVisibilityRequest
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.SendLiveCommentRequest

/**
 * A live: its chat, polled from the post's polling url, and the actions on the chat and the live.
 * Each request holder starts the matching [ApiRepository] call through [RepositoryCallInvoker].
 */
class LiveViewModel(val repository: ApiRepository) : ViewModel() {
    /** The live (post) id to load; set again to load it anew. */
    val postId: MutableLiveData<Int> = MutableLiveData()
    val post: LiveData<Resource<Post>> = postId.switchMap { id -> repository.fetchPost(id) }

    /** The live id whose share is reported. */
    val shareRequest: MutableLiveData<Int> = MutableLiveData()
    val shareResult: LiveData<Resource<Any>> = shareRequest.switchMap { id -> repository.sharePost(id) }

    /** The live (post) id whose video is asked for again. */
    val retryVideoRequest: MutableLiveData<Int> = MutableLiveData()
    val retryVideoResult: LiveData<Any?> = retryVideoRequest.switchMap(invoker(RepositoryCallInvoker.CALL_RETRY_VIDEO))

    /** Set again on each poll. */
    val pollingRequest: MutableLiveData<CommentsPollingRequest> = MutableLiveData()
    @Suppress("UNCHECKED_CAST")
    val pollingResult: LiveData<Resource<CommentsPollingData>> =
        pollingRequest.switchMap(invoker(RepositoryCallInvoker.CALL_COMMENTS_POLLING)) as LiveData<Resource<CommentsPollingData>>

    val sendCommentRequest: MutableLiveData<SendLiveCommentRequest> = MutableLiveData()
    val sendCommentResult: LiveData<Any?> = sendCommentRequest.switchMap(invoker(RepositoryCallInvoker.CALL_SEND_COMMENT))

    val hideCommentRequest: MutableLiveData<Int> = MutableLiveData()
    val hideCommentResult: LiveData<Any?> = hideCommentRequest.switchMap(invoker(RepositoryCallInvoker.CALL_HIDE_COMMENT))

    val unhideCommentRequest: MutableLiveData<Int> = MutableLiveData()
    val unhideCommentResult: LiveData<Any?> = unhideCommentRequest.switchMap(invoker(RepositoryCallInvoker.CALL_UNHIDE_COMMENT))

    val deleteCommentRequest: MutableLiveData<Int> = MutableLiveData()
    val deleteCommentResult: LiveData<Any?> = deleteCommentRequest.switchMap(invoker(RepositoryCallInvoker.CALL_DELETE_COMMENT))

    /** Like and unlike both toggle the like of the live on the server. */
    val likeRequest: MutableLiveData<Int> = MutableLiveData()
    val likeResult: LiveData<Any?> = likeRequest.switchMap(invoker(RepositoryCallInvoker.CALL_TOGGLE_LIKE))
    val unlikeRequest: MutableLiveData<Int> = MutableLiveData()
    val unlikeResult: LiveData<Any?> = unlikeRequest.switchMap(invoker(RepositoryCallInvoker.CALL_TOGGLE_LIKE))

    val blockUserRequest: MutableLiveData<LiveCommentsVisibilityRequest> = MutableLiveData()
    val blockUserResult: LiveData<Any?> = blockUserRequest.switchMap(invoker(RepositoryCallInvoker.CALL_BLOCK_USER))

    /** Hiding and showing the chat both flip its visibility on the server. */
    val hideCommentsRequest: MutableLiveData<LiveCommentsVisibilityRequest> = MutableLiveData()
    val hideCommentsResult: LiveData<Any?> = hideCommentsRequest.switchMap(invoker(-1))
    val showCommentsRequest: MutableLiveData<LiveCommentsVisibilityRequest> = MutableLiveData()
    val showCommentsResult: LiveData<Any?> = showCommentsRequest.switchMap(invoker(-1))

    @Suppress("UNCHECKED_CAST")
    private fun <T> invoker(kind: Int): (T) -> LiveData<Any?> {
        val call = RepositoryCallInvoker(this, kind)
        return { request -> call.invoke(request) as LiveData<Any?> }
    }
}
