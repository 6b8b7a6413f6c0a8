package com.garreno.persistence.download

import android.content.Context
import com.garreno.persistence.model.DownloadItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import v4.Database

/**
 * The downloaded files on disk (folder "downloads" of the app's files) and their rows.
 */
object DownloadFiles {

    /** The folder that holds the downloaded lesson files. */
    fun directory(context: Context): File = File(context.filesDir, "downloads")

    /** Deletes every downloaded file and every download row (at logout). */
    suspend fun deleteAll(context: Context) = withContext(Dispatchers.IO) {
        directory(context).deleteRecursively()
        Database.getInstance(context).clearAllTables()
    }

    /**
     * Removes the downloads that the user [userId] may not use: those of another user, and
     * finished ones whose file is gone.
     */
    suspend fun removeInvalid(userId: Int?, context: Context) {
        val downloads = Database.getInstance(context).lessonDownloads()
        for (item in downloads.getOfOtherUsers(userId)) {
            DownloadActions.delete(context, item)
        }
        for (item in downloads.getAll()) {
            if (item.download_status == 3 && !exists(item)) {
                DownloadActions.delete(context, item)
            }
        }
    }

    private suspend fun exists(item: DownloadItem): Boolean = withContext(Dispatchers.IO) {
        item.download_path?.let { File(it).exists() } == true
    }
}
