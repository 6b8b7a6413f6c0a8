package com.garreno.app.api

import com.garreno.app.domain.clips.Clip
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
import com.garreno.persistence.model.RateLessonRequest
import com.garreno.persistence.model.RecoveryPasswordRequest
import com.garreno.persistence.model.RequestPlayOnTV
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
    @GET("configs")
    suspend fun getConfigs(): Response<Configs>

    @GET("home")
    suspend fun getHome(): Response<Home>

    @POST("login")
    suspend fun login(@Body request: LoginRequest): Response<User>

    @POST("password/recovery")
    suspend fun recoverPassword(@Body request: RecoveryPasswordRequest): Response<Any>

    @GET("me")
    suspend fun getCurrentUser(): Response<User>

    @PUT("me")
    suspend fun updateProfile(@Body user: User): Response<User>

    @GET("lessons/{id}")
    suspend fun getLesson(@Path("id") id: String): Response<Lesson>

    @POST("lessons/{id}/seen")
    suspend fun seenLessonSuspend(@Path("id") id: String, @Body request: SeenRequest): Response<Any>

    @POST("lessons/{id}/rating")
    suspend fun rateLesson(@Path("id") id: Int, @Body request: RateLessonRequest): Response<Any>

    @GET("lessons/{id}/comments")
    suspend fun getComments(@Path("id") id: Int, @Query("key") key: Int? = null, @Query("last_id") lastId: Int? = null): Response<ArrayList<PostComment>>

    @GET("posts/{postId}/comments/{commentId}")
    suspend fun getComment(@Path("postId") postId: Int, @Path("commentId") commentId: Int): Response<PostComment>

    @POST("comments/{id}/like")
    suspend fun likeComment(@Path("id") id: Int): Response<Any>

    @DELETE("comments/{id}")
    suspend fun deleteComment(@Path("id") id: String): Response<Any>

    @POST("posts")
    suspend fun createPost(@Body request: CreatePostRequest): Response<Any>

    @POST("posts/views")
    suspend fun viewPosts(@Body request: PostsViewRequest): Response<Any>

    @GET
    suspend fun pollComments(@Url url: String): Response<CommentsPollingData>

    @POST
    suspend fun sendLiveComment(@Url url: String, @Body request: SendLiveCommentRequest): Response<Any>

    @POST("lives/comments/hide")
    suspend fun hideLiveComments(@Body request: LiveCommentsVisibilityRequest): Response<Any>

    @POST("lives/comments/show")
    suspend fun showLiveComments(@Body request: LiveCommentsVisibilityRequest): Response<Any>

    @POST("lives/users/block")
    suspend fun blockUser(@Body request: LiveCommentsVisibilityRequest): Response<Any>

    @GET("gamification/ranking")
    suspend fun getRanking(): Response<RankingResponse>

    @GET("gamification/rules")
    suspend fun getGamificationRules(): Response<GamificationRulesResponse>

    @GET("clips")
    suspend fun getClips(): Response<ArrayList<Clip>>

    @GET("clips/more")
    suspend fun getMoreClips(@Query("ids") ids: Array<String>): Response<ArrayList<Clip>>

    @POST("clips/{id}/like")
    suspend fun likeClip(@Path("id") clipId: String): Response<Unit>

    @HTTP(method = "DELETE", path = "clips/{id}/like")
    suspend fun unlikeClip(@Path("id") clipId: String): Response<Unit>

    @POST("clips/{id}/view")
    suspend fun markClipViewed(@Path("id") clipId: String): Response<Unit>

    @POST("clips/{id}/play")
    suspend fun markClipPlayed(@Path("id") clipId: String): Response<Unit>

    @POST("stories/seen")
    suspend fun markStorySeen(@Body request: SeenStoryRequest): Response<Unit>

    @HTTP(method = "DELETE", path = "stories/{id}", hasBody = true)
    suspend fun deleteStory(@Path("id") id: String, @Body body: Any): Response<Unit>

    @Multipart
    @POST("stories")
    suspend fun createStory(
        @Part file: MultipartBody.Part,
        @Part("type") type: RequestBody,
        @Part("duration") duration: RequestBody,
        @Part("tag_id") tagId: RequestBody
    ): Response<Unit>
    @POST("comments/{id}/seen")
    suspend fun markCommentSeen(@Path("id") id: String): Response<Any>

    @POST("comments/{id}/report")
    suspend fun reportComment(@Path("id") id: Int): Response<Any>

    @POST("comments/{id}/pin")
    suspend fun pinComment(@Path("id") id: Int): Response<Any>

    @GET("lessons/{id}/seen")
    suspend fun getLessonSeen(@Path("id") id: String): Response<Lesson>

    @POST("lessons/{id}/favorite")
    suspend fun pinLesson(@Path("id") id: Int): Response<Any>

    @GET("lessons/{id}/favorite")
    suspend fun getFavorite(@Path("id") id: Int): Response<Any>

    @POST("lives/{id}/retry")
    suspend fun retryVideo(@Path("id") id: Int): Response<Any>

    @POST("lives/comments/{id}/hide")
    suspend fun hideLiveComment(@Path("id") id: Int): Response<Any>

    @POST("lives/comments/{id}/unhide")
    suspend fun unhideLiveComment(@Path("id") id: Int): Response<Any>

    @DELETE("lives/comments/{id}")
    suspend fun deleteLiveComment(@Path("id") id: Int): Response<Any>

    /** Likes the post (live) [id], or takes the like back when it is already liked. */
    @POST("posts/{id}/like/toggle")
    suspend fun togglePostLike(@Path("id") id: Int): Response<Any>

    /** Flips the hidden state of a live's comments. */
    @POST("lives/comments/visibility")
    suspend fun setLiveCommentsVisibility(@Body request: LiveCommentsVisibilityRequest): Response<Any>

    @GET("search")
    suspend fun search(@Query("q") word: String): Response<SearchResponse>

    @POST("search")
    suspend fun sendSearch(@Body query: SearchQuery): Response<SearchResponse>

    @POST("tv/connect")
    suspend fun connectTv(@Body request: ConnectTvRequest): Response<TvConnection>

    @POST("tv/play")
    suspend fun playOnTv(@Body request: RequestPlayOnTV): Response<Any>
}
