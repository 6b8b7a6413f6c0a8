package com.garreno.app.ui.stories

import android.content.Context
import android.net.Uri
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import com.garreno.app.api.Api
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the file at input[uriKey] to the server as a story of the given type, shown for
 * "duration" hours under the tag "tag_id".
 */
internal suspend fun publishStory(context: Context, api: Api, input: Data, uriKey: String, type: String, fileName: String, mimeType: String): Result {
    val uri = Uri.parse(input.getString(uriKey) ?: return Result.failure())
    val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        ?: return Result.failure()
    val file = MultipartBody.Part.createFormData("file", fileName, bytes.toRequestBody(mimeType.toMediaType()))
    return try {
        val response = api.createStory(
            file,
            type.toRequestBody(),
            input.getInt("duration", 24).toString().toRequestBody(),
            input.getInt("tag_id", -1).toString().toRequestBody()
        )
        if (response.isSuccessful) Result.success() else Result.failure()
    } catch (e: Exception) {
        // A dropped connection is tried again once the network is back.
        Result.retry()
    }
}
