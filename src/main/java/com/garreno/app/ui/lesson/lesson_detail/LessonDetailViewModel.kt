package com.garreno.app.ui.lesson.lesson_detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.lesson.detail.LessonDetailRequestHandler
import com.garreno.app.api.Resource
import com.garreno.app.repository.ApiRepository
import com.garreno.app.repository.ContentRepository
import com.garreno.app.repository.apiLiveData
import com.garreno.persistence.download.DownloadActions
import com.garreno.persistence.model.CommentByIDRequest
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.PostCommentsRequest
import com.garreno.persistence.model.RateLessonRequest
import com.garreno.persistence.model.SeenRequest
import com.garreno.persistence.model.html_lesson.LessonDetail
import kotlinx.coroutines.launch
import session.SessionManager2

/**
 * The lesson screen's state: each request live data, once set, runs its server call (through
 * [LessonDetailRequestHandler]) and its response live data gives the call's resource.
 */
class LessonDetailViewModel(
    val contentRepository: ContentRepository,
    val apiRepository: ApiRepository,
    val sessionManager: SessionManager2
) : ViewModel() {

    /** The lesson on screen. */
    val currentLesson: MutableLiveData<Lesson> = MutableLiveData()

    /** Set once media, comments and the linked comment have been loaded for this lesson. */
    var isDataLoaded: Boolean = false

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /** Whether another page of comments may follow: a full page (40) means it may. */
    val canLoadMore: MutableLiveData<Boolean> = MutableLiveData()

    /** The lesson's local download item each time its watch progress is saved. */
    val downloadUpdates: MutableLiveData<DownloadItem?> = MutableLiveData()

    private val seenRequest: MutableLiveData<SeenRequest> = MutableLiveData()
    val seenResponse: LiveData<Resource<Any>> = seenRequest.switchMap { request ->
        call<Any>(10, request)
    }

    /** Whether a further page of comments may be asked for when the list nears its end: [canLoadMore]. */
    val canLoadMoreComments: MutableLiveData<Boolean>
        get() = canLoadMore

    val commentsRequest: MutableLiveData<PostCommentsRequest> = MutableLiveData()

    /** The first page (key 0, no last id) or a further page of the lesson's comments. */
    val commentsResponse: LiveData<Resource<ArrayList<PostComment>>> = commentsRequest.switchMap { request ->
        call<ArrayList<PostComment>>(if (request.key == 0 && request.last_id == null) 11 else 12, request)
    }

    val commentByIdRequest: MutableLiveData<CommentByIDRequest> = MutableLiveData()
    val commentByIdResponse: LiveData<Resource<PostComment>> = commentByIdRequest.switchMap { request ->
        call<PostComment>(1, request)
    }

    val likeCommentRequest: MutableLiveData<Int> = MutableLiveData()
    val likeCommentResponse: LiveData<Resource<Any>> = likeCommentRequest.switchMap { id ->
        call<Any>(2, PostComment(id = id))
    }

    val unlikeCommentRequest: MutableLiveData<Int> = MutableLiveData()
    val unlikeCommentResponse: LiveData<Resource<Any>> = unlikeCommentRequest.switchMap { id ->
        apiLiveData { contentRepository.api.unlikeComment(id) }
    }

    /** The id of a comment to delete. */
    val deleteCommentRequest: MutableLiveData<String> = MutableLiveData()
    val deleteCommentResponse: LiveData<Resource<Any>> = deleteCommentRequest.switchMap { id ->
        call<Any>(3, id)
    }

    val reportCommentRequest: MutableLiveData<PostComment> = MutableLiveData()
    val reportCommentResponse: LiveData<Resource<Any>> = reportCommentRequest.switchMap { comment ->
        call<Any>(6, comment)
    }

    /** The id of the next lesson to open. */
    val nextLessonRequest: MutableLiveData<Int> = MutableLiveData()
    val nextLessonResponse: LiveData<Resource<Lesson>> = nextLessonRequest.switchMap { id ->
        call<Lesson>(0, id)
    }

    val lessonRatingRequest: MutableLiveData<RateLessonRequest> = MutableLiveData()
    val lessonRatingResponse: LiveData<Resource<Any>> = lessonRatingRequest.switchMap { request ->
        call<Any>(4, request)
    }

    /** A new comment or reply (comment_reply_id set) on [PostComment.lessonId]. */
    val postComment: MutableLiveData<PostComment> = MutableLiveData()
    private val newComments: LiveData<Resource<PostComment>> = postComment.switchMap { comment ->
        apiLiveData { contentRepository.api.postLessonComment(comment.lessonId ?: 0, comment) }
    }
    val postCommentResponse: LiveData<Resource<PostComment>?> = newComments.switchMap { resource ->
        MutableLiveData<Resource<PostComment>?>().apply { if (postComment.value?.comment_reply_id == null) value = resource }
    }
    val replyCommentResponse: LiveData<Resource<PostComment>?> = newComments.switchMap { resource ->
        MutableLiveData<Resource<PostComment>?>().apply { if (postComment.value?.comment_reply_id != null) value = resource }
    }

    val editComment: MutableLiveData<PostComment> = MutableLiveData()
    val editCommentResponse: LiveData<Resource<PostComment>> = editComment.switchMap { comment ->
        apiLiveData { contentRepository.api.editComment(comment.id ?: 0, comment) }
    }

    /** The playback position (ms) of the lesson's note that was opened, when one was. */
    val noteResponse: MutableLiveData<Int?> = MutableLiveData()

    /**
     * Saves the watch progress of [request] in the lesson's local download item, when it has one
     * (seen from 80 percent; the seconds only when [isNeedUpdateTotal]), then sends it to the server.
     */
    fun sendLessonSeen(context: Context, request: SeenRequest, downloadItem: DownloadItem?, isNeedUpdateTotal: Boolean) {
        val percent: Int = request.percent?.toInt() ?: 0
        viewModelScope.launch {
            val item: DownloadItem? = downloadItem ?: DownloadActions.findDownloadItem(request.id, context)
            if (item != null && item.lesson_id == request.id) {
                if (percent >= 80) item.lesson_seen = true
                if (percent > (item.lesson_percent_seen ?: 0)) item.lesson_percent_seen = percent
                if (isNeedUpdateTotal && request.seconds != null) item.lesson_last_time_seconds = request.seconds
                DownloadActions.updateDownloadItem(context, item)
                downloadUpdates.value = item
            }
            seenRequest.value = request
        }
    }

    /** The lesson's description saved with its download, for reading offline; null when not downloaded. */
    suspend fun getLessonDetail(lessonId: Int, context: Context): LessonDetail? {
        val item: DownloadItem = DownloadActions.findDownloadItem(lessonId, context) ?: return null
        return LessonDetail(lessonId, item.lesson_description)
    }

    /** Adds the lesson [lessonId] to the user's list, or takes it out when it is there. */
    fun toggleFavorite(lessonId: Int): LiveData<Resource<Any>> = call(7, lessonId)

    @Suppress("UNCHECKED_CAST")
    private fun <T> call(id: Int, value: Any?): LiveData<Resource<T>> =
        LessonDetailRequestHandler(this, id).invoke(value) as LiveData<Resource<T>>
}
