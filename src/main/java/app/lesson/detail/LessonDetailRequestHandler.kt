/*
 * Routes a single input value to one repository call, chosen by the id fixed at construction, and
 * returns that call's result unchanged. Ids 7 and 8 go to apiRepository and the other listed ids
 * to contentRepository. Any id outside 0 to 12 falls to pinComment.
 */
package app.lesson.detail

import kotlin.jvm.functions.Function1 as Callback2
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailViewModel
import com.garreno.persistence.model.CommentByIDRequest
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.PostCommentsRequest
import com.garreno.persistence.model.RateLessonRequest
import com.garreno.persistence.model.SeenRequest

public class LessonDetailRequestHandler(owner: LessonDetailViewModel, id: Int) : Callback2<Any?, Any?> {
    public final val id: Int
    public final val owner: LessonDetailViewModel

    init {
        this.owner = owner
        this.id = id
    }

    /**
     * value is cast to the type each id expects, so a value of the wrong type throws
     * ClassCastException. For example, id 3 needs a String and id 4 a RateLessonRequest.
     */
    override fun invoke(value: Any?): Any? {
        when (this.id) {
            // Ids 0 and 9 take an Int lesson id and pass it on as its decimal string, so 42
            // becomes "42".
            0 -> return this.owner.contentRepository.fetchLessonDetail((value as Int).toString())
            1 -> {
                val request: CommentByIDRequest = value as CommentByIDRequest
                return this.owner.contentRepository.fetchComment(request.post_id, request.comment_id)
            }

            2 -> return this.owner.contentRepository.likeComment(value as PostComment)
            3 -> return this.owner.contentRepository.deleteComment(value as String)
            4 -> return this.owner.contentRepository.rateLesson(value as RateLessonRequest)
            5 -> return this.owner.contentRepository.markCommentSeen(value as String)
            6 -> return this.owner.contentRepository.reportComment(value as PostComment)
            7 -> return this.owner.apiRepository.pinLesson(value as Int)
            8 -> return this.owner.apiRepository.fetchFavorite(value as Int)
            9 -> return this.owner.contentRepository.fetchLessonSeen((value as Int).toString())
            10 -> return this.owner.contentRepository.markSeen(value as SeenRequest)
            // Id 11 uses only the request id, while id 12 also passes key and last_id for paging.
            11 -> return this.owner.contentRepository.fetchComments((value as PostCommentsRequest).id)
            12 -> {
                val request: PostCommentsRequest = value as PostCommentsRequest
                return this.owner.contentRepository.fetchCommentsPage(request.id, request.key, request.last_id)
            }

            else -> return this.owner.contentRepository.pinComment(value as PostComment)
        }
    }
}
