/*
 * Declares the app's REST calls as a Retrofit interface, with one HTTP request per suspend method
 * and routes relative to the base URL. Each method returns the raw Response, so a failing status
 * does not throw; callers check it and read the body or error body. Path values fill the braces in
 * a route, Query values become URL parameters, and Body objects are serialized by the configured
 * converter.
 */
package com.garreno.app.api

import com.garreno.persistence.model.Note
import com.garreno.persistence.model.Notification
import com.garreno.persistence.model.Subscription
import com.garreno.app.ui.main.certificates.model.Certificate
import com.garreno.app.ui.main.change_password.ChangePasswordRequest
import com.garreno.app.domain.clips.Clip
import com.garreno.app.ui.main.community.model.SocialCommunityResponse
import com.garreno.app.ui.stories.model.StoryDetailResponse
import com.garreno.persistence.model.CommunityTag
import com.garreno.persistence.model.Post
import com.garreno.app.domain.ranking.model.GamificationRulesResponse
import com.garreno.app.domain.ranking.model.RankingResponse
import com.garreno.app.ui.stories.model.SeenStoryRequest
import com.garreno.persistence.model.CommentsPollingData
import com.garreno.persistence.model.Configs
import com.garreno.persistence.model.CreatePostRequest
import com.garreno.persistence.model.Home
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.LiveCommentsVisibilityRequest
import com.garreno.persistence.model.LoginRequest
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.PostsViewRequest
import com.garreno.persistence.model.Product
import com.garreno.persistence.model.RateLessonRequest
import com.garreno.persistence.model.RecoveryPasswordRequest
import com.garreno.persistence.model.RequestPlayOnTV
import com.garreno.persistence.model.RegisterRequest
import com.garreno.persistence.model.RegisterResponse
import com.garreno.persistence.model.SeenRequest
import com.garreno.persistence.model.SendLiveCommentRequest
import com.garreno.persistence.model.User
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.garreno.app.ui.main.search.model.SearchResponse
import search.SearchQuery
import casttv.ConnectTvRequest
import casttv.TvConnection
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app's REST server (base URL in AppDefinitions).
 */
interface Api {
    /**
     * A GET with no parameters; the body is parsed as Configs.
     */
    @GET("configs")
    suspend fun getConfigs(): Response<Configs>

    @GET("home")
    suspend fun getHome(): Response<Home>

    /**
     * The LoginRequest is serialized as the JSON body, and a successful answer is parsed as the
     * User.
     */
    @POST("login")
    suspend fun login(@Body request: LoginRequest): Response<User>

    @POST("password/recovery")
    suspend fun recoverPassword(@Body request: RecoveryPasswordRequest): Response<User>

    /** Creates an account from the register form; the answer says whether it was created. */
    @POST("register")
    suspend fun register(@Body request: RegisterRequest): Response<RegisterResponse>

    /** Confirms the logged user's e-mail; the answer is the user with its new state. */
    @POST("me/email/confirm")
    suspend fun confirmEmail(): Response<User>

    @GET("me")
    suspend fun getCurrentUser(): Response<User>

    /**
     * The whole User is sent as the body, and the answer is parsed as the updated User.
     */
    @PUT("me")
    suspend fun updateProfile(@Body user: User): Response<User>

    /**
     * Path values are turned into text, so a String id here and an Int id elsewhere produce the
     * same URL.
     */
    @GET("lessons/{id}")
    suspend fun getLesson(@Path("id") id: String): Response<Lesson>

    /**
     * Same route that getLessonSeen reads with GET; here a SeenRequest body is posted.
     */
    @POST("lessons/{id}/seen")
    suspend fun seenLessonSuspend(@Path("id") id: String, @Body request: SeenRequest): Response<Any>

    @POST("lessons/{id}/rating")
    suspend fun rateLesson(@Path("id") id: Int, @Body request: RateLessonRequest): Response<Any>

    /**
     * A null key or lastId is left out of the URL. For example, getComments(5, lastId = 40)
     * requests lessons/5/comments?last_id=40.
     */
    @GET("lessons/{id}/comments")
    suspend fun getComments(@Path("id") id: Int, @Query("key") key: Int? = null, @Query("last_id") lastId: Int? = null): Response<ArrayList<PostComment>>

    @GET("posts/{postId}/comments/{commentId}")
    suspend fun getComment(@Path("postId") postId: Int, @Path("commentId") commentId: Int): Response<PostComment>

    /**
     * POST and DELETE on the same comments/{id}/like route add and remove the like.
     */
    @POST("comments/{id}/like")
    suspend fun likeComment(@Path("id") id: Int): Response<Any>

    @DELETE("comments/{id}/like")
    suspend fun unlikeComment(@Path("id") id: Int): Response<Any>

    @POST("lessons/{id}/comments")
    suspend fun postLessonComment(@Path("id") lessonId: Int, @Body comment: PostComment): Response<PostComment>

    @PUT("comments/{id}")
    suspend fun editComment(@Path("id") id: Int, @Body comment: PostComment): Response<PostComment>

    /**
     * Takes the id as a String, unlike the Int ids of the other comment calls.
     */
    @DELETE("comments/{id}")
    suspend fun deleteComment(@Path("id") id: String): Response<Any>

    @POST("posts")
    suspend fun createPost(@Body request: CreatePostRequest): Response<Any>

    @POST("posts/views")
    suspend fun viewPosts(@Body request: PostsViewRequest): Response<Any>

    @GET
    suspend fun pollComments(@Url url: String): Response<CommentsPollingData>

    @POST
    suspend fun sendLiveComment(@Url url: String, @Body request: SendLiveCommentRequest): Response<PostComment>

    /**
     * hideLiveComments, showLiveComments and blockUser all post a LiveCommentsVisibilityRequest;
     * only the route differs.
     */
    @POST("lives/comments/hide")
    suspend fun hideLiveComments(@Body request: LiveCommentsVisibilityRequest): Response<Any>

    @POST("lives/comments/show")
    suspend fun showLiveComments(@Body request: LiveCommentsVisibilityRequest): Response<Any>

    @POST("lives/users/block")
    suspend fun blockUser(@Body request: LiveCommentsVisibilityRequest): Response<Any>

    /**
     * GET of the ranking; the body is parsed as a RankingResponse.
     */
    @GET("gamification/ranking")
    suspend fun getRanking(): Response<RankingResponse>

    @GET("gamification/rules")
    suspend fun getGamificationRules(): Response<GamificationRulesResponse>

    @GET("clips")
    suspend fun getClips(): Response<ArrayList<Clip>>

    /**
     * An array query is sent as one ids parameter per element; for example, ids ["a", "b"] gives
     * clips/more?ids=a&ids=b.
     */
    @GET("clips/more")
    suspend fun getMoreClips(@Query("ids") ids: Array<String>): Response<ArrayList<Clip>>

    /**
     * With Response<Unit> there is no body to read; success is judged by the status code alone.
     */
    @POST("clips/{id}/like")
    suspend fun likeClip(@Path("id") clipId: String): Response<Unit>

    @HTTP(method = "DELETE", path = "clips/{id}/like")
    suspend fun unlikeClip(@Path("id") clipId: String): Response<Unit>

    @POST("clips/{id}/view")
    suspend fun markClipViewed(@Path("id") clipId: String): Response<Unit>

    @POST("clips/{id}/play")
    suspend fun markClipPlayed(@Path("id") clipId: String): Response<Unit>

    /**
     * The SeenStoryRequest is the body; with a Unit response, only the status matters.
     */
    @POST("stories/seen")
    suspend fun markStorySeen(@Body request: SeenStoryRequest): Response<Unit>

    @HTTP(method = "DELETE", path = "stories/{id}", hasBody = true)
    suspend fun deleteStory(@Path("id") id: String, @Body body: Any): Response<Unit>

    /**
     * A multipart POST. The file part carries its own name and headers, while type, duration and
     * tag_id are named by their annotations; callers build each RequestBody with its media type.
     */
    @Multipart
    @POST("stories")
    suspend fun createStory(
        @Part file: MultipartBody.Part,
        @Part("type") type: RequestBody,
        @Part("duration") duration: RequestBody,
        @Part("tag_id") tagId: RequestBody
    ): Response<Unit>
    /**
     * A Response<Any> body keeps whatever the converter produces, so callers mostly use the
     * status.
     */
    @POST("comments/{id}/seen")
    suspend fun markCommentSeen(@Path("id") id: String): Response<Any>

    @POST("comments/{id}/report")
    suspend fun reportComment(@Path("id") id: Int): Response<Any>

    @POST("comments/{id}/pin")
    suspend fun pinComment(@Path("id") id: Int): Response<Any>

    /**
     * Same route as seenLessonSuspend, read with GET; the answer is parsed as a Lesson.
     */
    @GET("lessons/{id}/seen")
    suspend fun getLessonSeen(@Path("id") id: String): Response<Lesson>

    /**
     * POST and GET on the same lessons/{id}/favorite route; GET's answer is untyped.
     */
    @POST("lessons/{id}/favorite")
    suspend fun pinLesson(@Path("id") id: Int): Response<Any>

    @GET("lessons/{id}/favorite")
    suspend fun getFavorite(@Path("id") id: Int): Response<Any>

    /** The lessons the user marked as favourite. */
    @GET("me/favorites")
    suspend fun getFavorites(): Response<ArrayList<Lesson>>

    /**
     * Posts to lives/{id}/retry with no body.
     */
    @POST("lives/{id}/retry")
    suspend fun retryVideo(@Path("id") id: Int): Response<Any>

    /**
     * hide and unhide are separate POST routes on the same live comment id.
     */
    @POST("lives/comments/{id}/hide")
    suspend fun hideLiveComment(@Path("id") id: Int): Response<Any>

    @POST("lives/comments/{id}/unhide")
    suspend fun unhideLiveComment(@Path("id") id: Int): Response<Any>

    /**
     * Removes the live comment with DELETE rather than a POST route.
     */
    @DELETE("lives/comments/{id}")
    suspend fun deleteLiveComment(@Path("id") id: Int): Response<Any>

    /** Likes the post (live) [id], or takes the like back when it is already liked. */
    @POST("posts/{id}/like/toggle")
    suspend fun togglePostLike(@Path("id") id: Int): Response<Any>

    /** Flips the hidden state of a live's comments. */
    @POST("lives/comments/visibility")
    suspend fun setLiveCommentsVisibility(@Body request: LiveCommentsVisibilityRequest): Response<Any>

    /**
     * The word travels URL-encoded as ?q=; sendSearch posts a SearchQuery to the same route
     * instead.
     */
    @GET("search")
    suspend fun search(@Query("q") word: String): Response<SearchResponse>

    @POST("search")
    suspend fun sendSearch(@Body query: SearchQuery): Response<SearchResponse>

    /**
     * Posts the pairing code as the body; the answer is parsed as the TvConnection whose name the
     * cast-TV view model stores.
     */
    @POST("tv/connect")
    suspend fun connectTv(@Body request: ConnectTvRequest): Response<TvConnection>

    /**
     * Posts a RequestPlayOnTV body; the untyped answer leaves success to the status code.
     */
    @POST("tv/play")
    suspend fun playOnTv(@Body request: RequestPlayOnTV): Response<Any>

    /** The product [id] with its modules and their lessons. */
    @GET("products/{id}")
    suspend fun getProduct(@Path("id") id: Int): Response<Product>

    /**
     * POST adds and DELETE removes the product favourite on the same route.
     */
    @POST("products/{id}/favorite")
    suspend fun addProductFavorite(@Path("id") id: Int): Response<Any>

    @DELETE("products/{id}/favorite")
    suspend fun removeProductFavorite(@Path("id") id: Int): Response<Any>
    /** One page of the community feed ([page] is the number of posts already shown), of one tag or of all. */
    @GET("community")
    suspend fun getCommunity(@Query("page") page: Int, @Query("tag_id") tagId: Int?): Response<SocialCommunityResponse>

    /**
     * GET of all community tags as a list.
     */
    @GET("community/tags")
    suspend fun getCommunityTags(): Response<ArrayList<CommunityTag>>

    /** The story [id] with the tag it was posted in; currentStory is null when it has expired. */
    @GET("stories/{id}")
    suspend fun getStoryDetail(@Path("id") id: Int): Response<StoryDetailResponse>

    /**
     * GET of one post, parsed as a Post.
     */
    @GET("posts/{id}")
    suspend fun getPost(@Path("id") id: Int): Response<Post>

    /** Likes the post [id]; the answer is the post as it now is. */
    @POST("posts/{id}/like")
    suspend fun likePost(@Path("id") id: Int): Response<Post>

    /**
     * DELETE on the like route that likePost uses with POST; the answer is parsed as the post.
     */
    @DELETE("posts/{id}/like")
    suspend fun unlikePost(@Path("id") id: Int): Response<Post>

    /**
     * Posts to posts/{id}/share with no body.
     */
    @POST("posts/{id}/share")
    suspend fun sharePost(@Path("id") id: Int): Response<Any>

    /** Votes for the result [resultId] of the poll of post [id]; the answer is the post as it now is. */
    @POST("posts/{id}/poll/{resultId}/vote")
    suspend fun votePoll(@Path("id") id: Int, @Path("resultId") resultId: Int): Response<Post>

    /** Hides the post [id] from this user's feed. */
    @POST("posts/{id}/hide")
    suspend fun hidePost(@Path("id") id: Int): Response<Any>

    /**
     * reportPost, reportComment and reportUser each post to a report route with no body.
     */
    @POST("posts/{id}/report")
    suspend fun reportPost(@Path("id") id: Int): Response<Any>

    /**
     * Same optional key and last_id parameters as getComments, on the posts route.
     */
    @GET("posts/{id}/comments")
    suspend fun getPostComments(@Path("id") id: Int, @Query("key") key: Int? = null, @Query("last_id") lastId: Int? = null): Response<ArrayList<PostComment>>

    /** Adds a comment to the post [id]; a comment with comment_reply_id answers that comment. */
    @POST("posts/{id}/comments")
    suspend fun addPostComment(@Path("id") id: Int, @Body comment: PostComment): Response<PostComment>

    /**
     * Posts to comments/{id}/hide with no body.
     */
    @POST("comments/{id}/hide")
    suspend fun hideComment(@Path("id") id: Int): Response<Any>

    /** Blocks the author [id]: their posts and comments are no longer shown to this user. */
    @POST("users/{id}/block")
    suspend fun blockAuthor(@Path("id") id: Int): Response<Any>

    /**
     * Posts to users/{id}/report with no body.
     */
    @POST("users/{id}/report")
    suspend fun reportUser(@Path("id") id: Int): Response<Any>

    /**
     * The me/... GET calls each return a list of the user's own records.
     */
    @GET("me/purchases")
    suspend fun getPurchases(): Response<ArrayList<Product>>

    @GET("me/subscriptions")
    suspend fun getSubscriptions(): Response<ArrayList<Subscription>>

    @GET("me/certificates")
    suspend fun getCertificates(): Response<ArrayList<Certificate>>

    /**
     * A PUT with a ChangePasswordRequest body on me/password.
     */
    @PUT("me/password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<Any>

    /**
     * DELETE on me, with no body.
     */
    @DELETE("me")
    suspend fun deleteAccount(): Response<Any>

    /**
     * GET of the notifications list.
     */
    @GET("notifications")
    suspend fun getNotifications(): Response<ArrayList<Notification>>

    /**
     * GET lists the notes, and POST and PUT send a whole Note, parsed back as the Note the server
     * returns.
     */
    @GET("notes")
    suspend fun getNotes(): Response<ArrayList<Note>>

    @POST("notes")
    suspend fun createNote(@Body note: Note): Response<Note>

    /**
     * The id in the path selects the note; the body carries its new content.
     */
    @PUT("notes/{id}")
    suspend fun updateNote(@Path("id") id: Int, @Body note: Note): Response<Note>
}
