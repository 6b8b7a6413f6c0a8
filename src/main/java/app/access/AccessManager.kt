package app.access

import session.SessionManager2

/**
 * Answers what the current user may do, from the session's user and the server configs.
 */
class AccessManager {
    lateinit var sessionManager: SessionManager2

    /** The session, under the names its callers use for it. */
    val configStore: SessionManager2
        get() = sessionManager
    val configsRepository: SessionManager2
        get() = sessionManager
    val sessionStore: SessionManager2
        get() = sessionManager
    val configProvider: SessionManager2
        get() = sessionManager
    val preferences: SessionManager2
        get() = sessionManager

    /** The access rules, under the name its callers use for them. */
    val config: AccessManager
        get() = this

    /** Lessons are downloaded for a logged user only (downloads are kept per user). */
    fun isDownloadEnabled(): Boolean = sessionManager.isLoggedIn()

    /** Whether sharing posts is off: the feed's action row (Share) shows only while it is not. */
    fun isActive(): Boolean = !canShare()

    /** Rating is shown to logged users. */
    fun canShowRating(): Boolean = sessionManager.isLoggedIn()

    /** Anonymous posting needs a logged user and the can_post feature. */
    fun canPostAnonymously(): Boolean = sessionManager.isLoggedIn() && sessionManager.getConfigs()?.features?.can_post == true

    /** Lesson comments need a logged user and the enableCommentLessons feature. */
    fun canComment(): Boolean = sessionManager.isLoggedIn() && sessionManager.getConfigs()?.features?.enableCommentLessons == true

    /** Post comments need a logged user and the enableCommentsPosts feature. */
    fun canPostComments(): Boolean = sessionManager.isLoggedIn() && sessionManager.getConfigs()?.features?.enableCommentsPosts == true

    /** Rating averages are shown as [canShowRating] says. */
    fun isRatingEnabled(): Boolean = canShowRating()

    /** Sharing posts needs the enableSharePosts feature. */
    fun canShare(): Boolean = sessionManager.getConfigs()?.features?.enableSharePosts == true

    /** The logged user linked a Facebook account (server data). */
    fun isFacebookConnected(): Boolean = sessionManager.isLoggedIn() && sessionManager.currentUser?.facebookConnected == true
}
