package com.garreno.app.repository

import androidx.lifecycle.LiveData
import com.garreno.app.api.Resource
import com.garreno.app.api.TransferApi
import com.garreno.core.upload.FileUploadResponse
import com.garreno.persistence.model.RequestFileUpload
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import session.SessionManager2
import java.net.URLConnection

/**
 * Uploads files (profile photos, post media) on the long-timeout client.
 */
class FileUploadRepository(
        val transferApi: TransferApi,
        val sessionManager: SessionManager2
) {
    /**
     * Uploads the request's file into its server folder as the signed-in user; the answer gives the file's url and path.
     * A request without a file gives ERROR.
     */
    fun uploadFile(request: RequestFileUpload): LiveData<Resource<FileUploadResponse>> = apiLiveData {
        val file = request.uploadFile() ?: throw IllegalArgumentException("No file to upload")
        val fileName = request.name ?: request.title ?: file.name
        val mediaType = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
        val part = MultipartBody.Part.createFormData("file", fileName, file.asRequestBody(mediaType))
        val response = transferApi.uploadFile(sessionManager.getApiToken()?.let { "Bearer $it" }, request.folder() ?: "", part)
        val body = response.body()
        if (response.isSuccessful) {
            retrofit2.Response.success(FileUploadResponse(body?.get("url"), body?.get("path")))
        } else {
            retrofit2.Response.error(response.errorBody()!!, response.raw())
        }
    }
}
