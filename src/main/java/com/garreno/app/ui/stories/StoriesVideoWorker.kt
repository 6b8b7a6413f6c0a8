package com.garreno.app.ui.stories

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garreno.app.api.Api
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Publishes a video story: the video at "video_uri_input" (already trimmed when
 * "video_is_trimmed"), shown for "duration" hours under the tag "tag_id".
 */
class StoriesVideoWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    private val api: Api by inject()

    override suspend fun doWork(): Result =
        publishStory(applicationContext, api, inputData, "video_uri_input", "video", "story.mp4", "video/mp4")
}
