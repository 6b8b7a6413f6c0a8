/*
 * Wraps a LiveViewModel repository call as a one-argument function, so a caller can hold the
 * operation as a value and supply the request later. callKind is fixed at construction and picks
 * the call on every invoke. The result is whatever that repository method returns. The request is
 * cast to the type the chosen call expects, so a request of the wrong type, or a null where an Int
 * or a request object is needed, fails at the cast.
 */
package app.ui.fragment

import kotlin.Function1 as Callback2
import com.garreno.persistence.model.CommentsPollingRequest
import com.garreno.persistence.model.LiveCommentsVisibilityRequest
import com.garreno.persistence.model.SendLiveCommentRequest

/**
 * يستدعي إحدى دوال مستودع [LiveViewModel] حسب [callKind]، مع تمرير القيمة الواردة إليها.
 *
 * [callKind] = معرّف الدالة (يُثبَّت عند الإنشاء) — ثوابت CALL_* أدناه.
 */
class RepositoryCallInvoker(
    val owner: LiveViewModel,
    val callKind: Int
) : Callback2<Any?, Any?> {
    override fun invoke(request: Any?): Any? {
        return when (callKind) {
            CALL_RETRY_VIDEO ->
                owner.repository.retryVideo(request as Int)

            // Only the url field of the polling request reaches the repository.
            CALL_COMMENTS_POLLING ->
                owner.repository.pollComments((request as CommentsPollingRequest).url)

            CALL_SEND_COMMENT ->
                owner.repository.sendComment(request as SendLiveCommentRequest)

            CALL_HIDE_COMMENT ->
                owner.repository.hideComment(request as Int)

            CALL_UNHIDE_COMMENT ->
                owner.repository.unhideComment(request as Int)

            CALL_DELETE_COMMENT ->
                owner.repository.deleteComment(request as Int)

            CALL_TOGGLE_LIKE ->
                owner.repository.toggleLike(request as Int)

            CALL_BLOCK_USER ->
                owner.repository.blockUser(request as LiveCommentsVisibilityRequest)

            else ->
                owner.repository.setCommentsVisibility(request as LiveCommentsVisibilityRequest)
        }
    }

    /**
     * Any callKind outside 0 to 7 falls to the else branch, which forwards the request to
     * setCommentsVisibility. No constant here names that case.
     */
    companion object {
        const val CALL_RETRY_VIDEO        = 0
        const val CALL_COMMENTS_POLLING   = 1
        const val CALL_SEND_COMMENT       = 2
        const val CALL_HIDE_COMMENT       = 3
        const val CALL_UNHIDE_COMMENT     = 4
        const val CALL_DELETE_COMMENT     = 5
        const val CALL_TOGGLE_LIKE        = 6
        const val CALL_BLOCK_USER          = 7
    }
}
