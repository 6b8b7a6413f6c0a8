// Stands in for Amplify's Kotlin facade (com.amplifyframework.kotlin.core.Amplify) with its S3
// Storage plugin, which is not served: files go to the app server through TransferApi instead,
// as the signed-in user.
package com.amplifyframework.kotlin.core

import com.garreno.app.api.TransferApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.IOException
import java.net.URL
import session.SessionManager2

object Amplify {
    val Storage: StorageFacade = StorageFacade()

    class StorageFacade : KoinComponent {
        private val transferApi: TransferApi by inject()
        private val sessionManager: SessionManager2 by inject()
        private val urls: MutableMap<String, String> = HashMap()

        /** Starts nothing until [UploadOperation.result] is awaited, like a cold transfer. */
        fun uploadFile(key: String, local: File): UploadOperation = UploadOperation(this, key, local)

        /** The server url of an uploaded [key]. */
        suspend fun getUrl(key: String): GetUrlResult =
            GetUrlResult(URL(urls[key] ?: throw IOException("No upload with key $key")))

        internal suspend fun upload(key: String, local: File): UploadFileResult {
            val part = MultipartBody.Part.createFormData(
                "file", key.substringAfterLast('/'), local.asRequestBody("video/mp4".toMediaTypeOrNull())
            )
            val response = transferApi.uploadFile(sessionManager.getApiToken()?.let { "Bearer $it" }, key.substringBeforeLast('/', ""), part)
            if (!response.isSuccessful) throw IOException("Upload failed: HTTP ${response.code()}")
            response.body()?.get("url")?.let { urls[key] = it }
            return UploadFileResult(key)
        }
    }

    class UploadOperation(private val storage: StorageFacade, private val key: String, private val local: File) {
        /** Uploads the file; throws when the transfer fails. */
        suspend fun result(): UploadFileResult = storage.upload(key, local)
    }

    class UploadFileResult(val key: String)

    class GetUrlResult(val url: URL)
}
