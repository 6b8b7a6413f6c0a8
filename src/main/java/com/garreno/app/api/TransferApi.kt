package com.garreno.app.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Large transfers (uploads and downloads) on the long-timeout client.
 */
interface TransferApi {
    /** Uploads one file into the server folder [path] for the user of [authorization]; the answer names the stored file. */
    @Multipart
    @POST("upload/{path}")
    suspend fun uploadFile(@Header("Authorization") authorization: String?, @Path("path") path: String, @Part file: MultipartBody.Part): Response<Map<String, String>>

    /** Downloads the file at [url] as a stream. */
    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>
}
