package com.garreno.persistence.model

/**
 * The lesson header row of the lesson screen with its download state.
 */
data class LessonDetailItem(
        val lesson: Lesson?,
        val downloadItem: DownloadItem? = null
)
