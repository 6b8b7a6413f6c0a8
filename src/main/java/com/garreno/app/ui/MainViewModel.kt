package com.garreno.app.ui

import android.content.Context
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.garreno.app.api.Resource
import com.garreno.persistence.download.DownloadFiles
import com.garreno.persistence.model.Lesson
import com.garreno.app.api.Resource as DataResource

/**
 * The session's user id is passed so the check is tied to the current user.
 */
internal suspend fun checkInvalidDownloads(viewModel: MainViewModel, context: Context) {
    val userId = viewModel.session.userId()

    DownloadFiles.removeInvalid(userId, context)
}

internal suspend fun deleteAllDownloads(context: Context) {
    DownloadFiles.deleteAll(context)
}

internal suspend fun getLessonDetail(
    viewModel: MainViewModel,
    lessonId: Int
): DataResource<Lesson> {

    // Cancellation is rethrown; any other failure from the repository is logged and becomes an
    // ERROR resource with null data and the failure's message and cause, so callers never receive
    // the exception.
    try {

        val result : Lesson = viewModel.repository.getLesson(lessonId.toString())

        return DataResource(
            Resource.Status.SUCCESS,
            result,
            null,
            null
        )

    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Log.e("getLessonDetail", "Failed to load lesson $lessonId", e)

        return DataResource(
            Resource.Status.ERROR,
            null, e.message, e,
        )
    }

}
