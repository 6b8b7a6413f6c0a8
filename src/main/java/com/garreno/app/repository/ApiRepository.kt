/*
 * Wraps each Api call in apiLiveData, so every method returns a new LiveData that emits LOADING,
 * then SUCCESS with the body or ERROR. The api field is the only state, and it is shared by all
 * the methods. The request is sent once that LiveData becomes active, so calling the same method
 * twice builds two LiveData objects and sends the request twice.
 */
package com.garreno.app.repository

import androidx.lifecycle.LiveData
import com.garreno.app.api.Api
import com.garreno.app.api.Resource
import com.garreno.app.ui.main.community.model.SocialCommunityResponse
import com.garreno.app.ui.stories.model.StoryDetailResponse
import com.garreno.persistence.model.CommentByIDRequest
import com.garreno.persistence.model.CommentsPollingData
import com.garreno.persistence.model.CommunityRequest
import com.garreno.persistence.model.CommunityTag
import com.garreno.persistence.model.Configs
import com.garreno.persistence.model.CreatePostRequest
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.PostCommentsRequest
import com.garreno.persistence.model.LiveCommentsVisibilityRequest
import com.garreno.persistence.model.PostsViewRequest
import com.garreno.persistence.model.SendLiveCommentRequest

/**
 * Favorites, lives, the community feed, posts and their comments, from the server.
 */
class ApiRepository(val api: Api) {
    /** Adds the lesson [id] to the favorites. */
    fun pinLesson(id: Int): LiveData<Resource<Any>> = apiLiveData { api.pinLesson(id) }

    /**
     * Typed Any, so the body reaches the caller without a model; the Resource status and the
     * server's message are what callers can rely on.
     */
    fun fetchFavorite(id: Int): LiveData<Resource<Any>> = apiLiveData { api.getFavorite(id) }

    /** Asks the server again for the video of the live [id]. */
    fun retryVideo(id: Int): LiveData<Resource<Any>> = apiLiveData { api.retryVideo(id) }

    /**
     * Takes a full url that is passed through unchanged to the Api instead of an id.
     */
    fun pollComments(url: String): LiveData<Resource<CommentsPollingData>> = apiLiveData { api.pollComments(url) }

    /**
     * The request's url goes to the Api as a separate argument, and the whole request, url
     * included, is sent with it.
     */
    fun sendComment(request: SendLiveCommentRequest): LiveData<Resource<PostComment>> =
        apiLiveData { api.sendLiveComment(request.url, request) }

    /**
     * Hiding and unhiding are separate calls, each keyed by the comment id alone.
     */
    fun hideComment(id: Int): LiveData<Resource<Any>> = apiLiveData { api.hideLiveComment(id) }

    fun unhideComment(id: Int): LiveData<Resource<Any>> = apiLiveData { api.unhideLiveComment(id) }

    fun deleteComment(id: Int): LiveData<Resource<Any>> = apiLiveData { api.deleteLiveComment(id) }

    /**
     * One call for both directions with an Any result, unlike likePost and unlikePost below, which
     * each return the updated Post.
     */
    fun toggleLike(id: Int): LiveData<Resource<Any>> = apiLiveData { api.togglePostLike(id) }

    /**
     * blockUser and setCommentsVisibility take the same request type but reach different Api
     * methods.
     */
    fun blockUser(request: LiveCommentsVisibilityRequest): LiveData<Resource<Any>> = apiLiveData { api.blockUser(request) }

    fun setCommentsVisibility(request: LiveCommentsVisibilityRequest): LiveData<Resource<Any>> =
        apiLiveData { api.setLiveCommentsVisibility(request) }

    /** The app's configs (features, urls, prevent_screen_recording...). */
    fun fetchConfigs(): LiveData<Resource<Configs>> = apiLiveData { api.getConfigs() }

    /** Reports the posts the user has seen. */
    fun viewPosts(request: PostsViewRequest): LiveData<Resource<Any>> = apiLiveData { api.viewPosts(request) }

    /** One page of the community feed: page 0 brings the stories too. */
    fun fetchCommunity(request: CommunityRequest): LiveData<Resource<SocialCommunityResponse>> =
        apiLiveData { api.getCommunity(request.page, request.tagId) }

    /**
     * Takes no arguments; the tags come back as an ArrayList of CommunityTag.
     */
    fun fetchCommunityTags(): LiveData<Resource<ArrayList<CommunityTag>>> = apiLiveData { api.getCommunityTags() }

    fun fetchStoryDetail(id: Int): LiveData<Resource<StoryDetailResponse>> = apiLiveData { api.getStoryDetail(id) }

    fun fetchPost(id: Int): LiveData<Resource<Post>> = apiLiveData { api.getPost(id) }

    /**
     * likePost and unlikePost return the Post from the server, so a screen can replace its copy
     * with that result.
     */
    fun likePost(id: Int): LiveData<Resource<Post>> = apiLiveData { api.likePost(id) }

    fun unlikePost(id: Int): LiveData<Resource<Post>> = apiLiveData { api.unlikePost(id) }

    fun sharePost(id: Int): LiveData<Resource<Any>> = apiLiveData { api.sharePost(id) }

    /**
     * Sends the post id and the chosen result id together; the answer is the Post.
     */
    fun votePoll(postId: Int, resultId: Int): LiveData<Resource<Post>> = apiLiveData { api.votePoll(postId, resultId) }

    fun hidePost(id: Int): LiveData<Resource<Any>> = apiLiveData { api.hidePost(id) }

    fun reportPost(id: Int): LiveData<Resource<Any>> = apiLiveData { api.reportPost(id) }

    fun createPost(request: CreatePostRequest): LiveData<Resource<Any>> = apiLiveData { api.createPost(request) }

    /** A page of a post's comments: key is the number already shown, last_id the last one. */
    fun fetchPostComments(request: PostCommentsRequest): LiveData<Resource<ArrayList<PostComment>>> =
        apiLiveData { api.getPostComments(request.id, request.key, request.last_id) }

    /**
     * The request's post_id and comment_id together select a single comment.
     */
    fun fetchPostComment(request: CommentByIDRequest): LiveData<Resource<PostComment>> =
        apiLiveData { api.getComment(request.post_id, request.comment_id) }

    fun addPostComment(postId: Int, comment: PostComment): LiveData<Resource<PostComment>> =
        apiLiveData { api.addPostComment(postId, comment) }

    /**
     * A comment with a null id is sent with id 0 instead of failing before the call; likeComment
     * and pinComment use the same fallback.
     */
    fun editComment(comment: PostComment): LiveData<Resource<PostComment>> =
        apiLiveData { api.editComment(comment.id ?: 0, comment) }

    fun likeComment(comment: PostComment): LiveData<Resource<Any>> = apiLiveData { api.likeComment(comment.id ?: 0) }

    fun pinComment(comment: PostComment): LiveData<Resource<Any>> = apiLiveData { api.pinComment(comment.id ?: 0) }

    /**
     * The int id is turned into a String because Api.deleteComment takes one; for example, 42 is
     * sent as "42".
     */
    fun deletePostComment(id: Int): LiveData<Resource<Any>> = apiLiveData { api.deleteComment(id.toString()) }

    fun hidePostComment(id: Int): LiveData<Resource<Any>> = apiLiveData { api.hideComment(id) }

    fun reportComment(id: Int): LiveData<Resource<Any>> = apiLiveData { api.reportComment(id) }

    /**
     * Both user calls take a user id, not a comment or post id.
     */
    fun blockAuthor(userId: Int): LiveData<Resource<Any>> = apiLiveData { api.blockAuthor(userId) }

    fun reportUser(userId: Int): LiveData<Resource<Any>> = apiLiveData { api.reportUser(userId) }
}
