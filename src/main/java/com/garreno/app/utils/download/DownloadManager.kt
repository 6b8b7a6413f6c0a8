package com.garreno.app.utils.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garreno.app.api.TransferApi
import com.garreno.app.di.download.DownloadFileService
import com.garreno.persistence.download.DownloadActions
import com.garreno.persistence.download.DownloadFiles
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads files through [TransferApi]: single files (certificates, PDFs) into the cache, and
 * lesson files into the app's downloads folder, recorded in the downloads database.
 */
class DownloadManager(
    private val context: Context,
    private val transferApi: TransferApi
) {
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val fileService: DownloadFileService = DownloadFileService()
    /** The running lesson downloads by lesson id. */
    private val running: MutableMap<Int, Job> = ConcurrentHashMap()

    /**
     * Downloads the file at [url] into the cache folder "files" and returns its path; null when
     * there is no url or the download fails.
     */
    suspend fun download(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        return try {
            val response = transferApi.download(url)
            val body = response.body()
            if (!response.isSuccessful || body == null) return null
            val name = Uri.parse(url).lastPathSegment?.takeIf { it.isNotEmpty() } ?: "file"
            val target = File(File(context.cacheDir, "files"), name)
            withContext(Dispatchers.IO) { fileService.save(body, target) {} }
            target.absolutePath
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Starts downloading the lesson's file for the user [userId] in the background, and returns
     * whether it started: false when the lesson has no id or file, or is already downloading.
     * Its row goes from status 0 (queued) through 1 (running) to 3 (done) or 5 (failed); the end
     * is broadcast as "status_<package>" with the item.
     */
    fun startDownload(lesson: Lesson, userId: Int?): Boolean {
        val lessonId = lesson.id ?: return false
        val url = lesson.file
        if (url.isNullOrEmpty() || running[lessonId]?.isActive == true) return false
        val module = lesson.product?.modules?.firstOrNull { m -> m.lessons?.any { it.id == lessonId } == true }
        val item = DownloadItem(
            lesson_description = lesson.description, lesson_duration = lesson.duration, lesson_file = url,
            lesson_id = lessonId, lesson_seen = lesson.lesson_seen, lesson_name = lesson.name,
            lesson_order = module?.lessons?.indexOfFirst { it.id == lessonId }, lesson_thumb = lesson.thumb,
            lesson_type = lesson.type, lesson_video_id = lesson.video_id, lesson_video_host = lesson.videoHost,
            lesson_next_lesson_id = lesson.next_lesson_id, lesson_watermark = lesson.watermark,
            lesson_percent_seen = lesson.percent_seen, lesson_last_time_seconds = lesson.last_time_seconds,
            lesson_favorite = lesson.favorite, lesson_chromecast_enabled = lesson.isChromecastEnabled,
            product_id = lesson.product_id ?: lesson.product?.id, product_name = lesson.product?.name,
            product_thumb = lesson.product?.thumb, product_image = lesson.product?.image,
            module_id = module?.id, module_name = module?.name,
            download_created_at = System.currentTimeMillis(), download_status = 0, user_id = userId
        )
        running[lessonId] = scope.launch { downloadLesson(item, url) }
        return true
    }

    /** Stops every running lesson download (their rows stay as they are). */
    fun cancelAll() {
        running.values.forEach { it.cancel() }
        running.clear()
    }

    private suspend fun downloadLesson(item: DownloadItem, url: String) {
        DownloadActions.updateDownloadItem(context, item)
        val extension = Uri.parse(url).lastPathSegment?.substringAfterLast('.', "")
        val name = "lesson_${item.lesson_id}" + if (extension.isNullOrEmpty()) "" else ".$extension"
        val target = File(DownloadFiles.directory(context), name)
        try {
            item.download_status = 1
            DownloadActions.updateDownloadItem(context, item)
            val response = transferApi.download(url)
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IllegalStateException("HTTP " + response.code())
            var saved = 0
            fileService.save(body, target) { percent ->
                if (percent >= saved + 5 && percent < 100) {
                    saved = percent
                    item.download_progress = percent
                    DownloadActions.updateDownloadItem(context, item)
                }
            }
            item.download_progress = 100
            item.download_path = target.absolutePath
            item.download_status = 3
        } catch (e: CancellationException) {
            target.delete()
            throw e
        } catch (e: Exception) {
            item.download_status = 5
            item.error = e.message
        } finally {
            running.remove(item.lesson_id)
        }
        withContext(NonCancellable) { DownloadActions.updateDownloadItem(context, item) }
        val intent = Intent("status_" + context.packageName)
        intent.setPackage(context.packageName)
        intent.putExtra(DownloadItem::class.java.name, item)
        context.sendBroadcast(intent)
    }
}
