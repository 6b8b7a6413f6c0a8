package com.garreno.app.ui.stories

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garreno.app.api.Api
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Publishes a video story: the video at "video_uri_input" (already trimmed when
 * "video_is_trimmed"), shown for "duration" hours under the tag "tag_id".
 */
class StoriesVideoWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    private val api: Api by inject()

    override suspend fun doWork(): Result {
        val uri = Uri.parse(inputData.getString("video_uri_input") ?: return Result.failure())
        val bytes = applicationContext.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: return Result.failure()
        val file = MultipartBody.Part.createFormData("file", "story.mp4", bytes.toRequestBody("video/mp4".toMediaType()))
        return try {
            val response = api.createStory(
                file,
                "video".toRequestBody(),
                inputData.getInt("duration", 24).toString().toRequestBody(),
                inputData.getInt("tag_id", -1).toString().toRequestBody()
            )
            if (response.isSuccessful) Result.success() else Result.failure()
        } catch (e: Exception) {
            // A dropped connection is tried again once the network is back.
            Result.retry()
        }
    }
}
