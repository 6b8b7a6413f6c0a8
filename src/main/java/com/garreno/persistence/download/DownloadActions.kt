package com.garreno.persistence.download

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.download.query.LessonDownloads
import com.garreno.persistence.model.DownloadItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import v4.Database

/**
 * Reads and changes the lesson downloads kept in the local downloads database.
 */
object DownloadActions {

    private fun downloads(context: Context): LessonDownloads = Database.getInstance(context).lessonDownloads()

    /** Deletes the downloaded file, then the row of its lesson. */
    suspend fun delete(context: Context, downloadItem: DownloadItem) {
        withContext(Dispatchers.IO) { downloadItem.download_path?.let { File(it).delete() } }
        downloadItem.lesson_id?.let { downloads(context).delete(it) }
    }

    /** The stored download of the lesson, or null when there is none. */
    suspend fun findDownloadItem(lessonId: Int, context: Context): DownloadItem? =
        downloads(context).getByLesson(lessonId).firstOrNull()

    /** Stores the item over the row of its lesson. */
    suspend fun updateDownloadItem(context: Context, downloadItem: DownloadItem) {
        downloads(context).save(downloadItem)
    }

    /** The downloads of one product, in module and lesson order. */
    fun loadDownloads(productId: Int, context: Context): LiveData<List<DownloadItem>> =
        downloads(context).loadByProduct(productId)

    /** The download of one lesson, as a list of at most one item. */
    fun getDownloadByLesson(lessonId: Int, context: Context): LiveData<List<DownloadItem>> =
        downloads(context).loadByLesson(lessonId)

    /** The download of one lesson, or null while there is none. */
    fun getDownloadLiveData(lessonId: Int, context: Context): LiveData<DownloadItem?> =
        downloads(context).loadByLesson(lessonId).map { it.firstOrNull() }

    /** Whether the lesson is downloaded completely (status 3). */
    fun getDownloadState(lessonId: Int, context: Context): LiveData<Boolean> =
        downloads(context).loadByLesson(lessonId).map { it.firstOrNull()?.download_status == 3 }

    /** How many lessons of the product are downloaded completely; 0 without a product. */
    fun getValidDownloadCount(context: Context, productId: Int?): LiveData<Int> =
        downloads(context).countDone(productId ?: 0).map { it ?: 0 }
}
