package com.garreno.app.ui.stories

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garreno.app.api.Api
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Publishes an image story: the picture at "file_uri_input", shown for "duration" hours under the
 * tag "tag_id".
 */
class StoriesImageWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    private val api: Api by inject()

    override suspend fun doWork(): Result =
        publishStory(applicationContext, api, inputData, "file_uri_input", "image", "story.jpg", "image/jpeg")
}
