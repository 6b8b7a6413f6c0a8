/*
 * Trims a video on the IO dispatcher and reports loading, then success with the new URI or error,
 * through the view model's videoResult.
 */
package com.garreno.app.ui.stories.preview

import com.garreno.app.api.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.DebugLog as Logger
import java.io.File

suspend fun processVideo(viewModel: StoriesPreviewViewModel, input: File, outputPath: String) {
    viewModel.videoResult.value = Resource.loading()
    val uri = withContext(Dispatchers.IO) {
        processTrimVideo(input, outputPath)
    }
    // A null URI from the trim is what selects the ERROR resource here.
    viewModel.videoResult.value = if (uri == null) Resource(Resource.Status.ERROR, null, null, null)
    else Resource(Resource.Status.SUCCESS, uri, null, null)
    if (Logger.loggerCount() > 0) {
        uri.toString()
        Logger.log()
    }
    // The input is removed even when trimming failed.
    input.delete()
}
