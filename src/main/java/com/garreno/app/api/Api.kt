package com.garreno.app.api

import com.garreno.app.domain.clips.Clip
import com.garreno.app.domain.ranking.model.GamificationRulesResponse
import com.garreno.app.domain.ranking.model.RankingResponse
import com.garreno.app.ui.stories.model.SeenStoryRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * TEMPORARY: only the methods the stories, clips and gamification files call. The lead merges
 * these into the app's Api written by helper "persist"; this file is then dropped.
 */
interface Api {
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
}
