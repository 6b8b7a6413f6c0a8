/*
 * Publishes a video post in the background, running as a WorkManager coroutine worker promoted to
 * a foreground job with an upload notification. doWork reads the video URI and post fields from
 * input data and copies the video to a local file. It uploads that file through Amplify Storage
 * under a per-client folder with a random UUID name, then sends a create-post request to the app
 * API that refers to the uploaded key. A missing string input, a failed copy, a failed upload or
 * an unsuccessful API response each ends the work with Result.failure().
 */
package com.garreno.app.ui.main.community

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.callbacks.ChannelFactory
import app.compat.CompatChannels
import app.config.ConfigsProvider
import app.logging.DebugLog
import app.util2.copyUriToFile
import com.amplifyframework.kotlin.core.Amplify
import com.garreno.app.R
import com.garreno.app.api.Api
import com.garreno.persistence.model.CreatePostRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.util.Objects
import java.util.UUID
import kotlin.random.Random

class PostVideoCommunityWorker(private val appContext: Context, workerParams: WorkerParameters):
    CoroutineWorker(appContext, workerParams), KoinComponent {

    private val notificationChannelId: String = "app.POST_CHANNEL_ID"
    /**
     * Drawn once per worker instance, so every setForeground call in this run updates the same
     * notification.
     */
    private val notificationId: Int = Random(System.currentTimeMillis()).nextInt()
    private val configsProvider: ConfigsProvider by inject()

    override suspend fun doWork(): Result {
        // Runs before the inputs are checked, so the notification appears even when the work then
        // fails on missing input.
        startForegroundService()
        val videoUri2 = inputData.getString("video_uri_input") ?: return Result.failure()
        val videoDesc = inputData.getString("video_desc_input") ?: return Result.failure()
        val videoTags = inputData.getString("video_tag_input") ?: return Result.failure()
        val isLandscape = inputData.getBoolean("video_orientation_input", false)
        val isFixed = inputData.getBoolean("video_fixed_input", false)
        val isAnonymous = inputData.getBoolean("video_anonymous_input", false)
        val isTrimmed = inputData.getBoolean("video_is_trimmed", false)

        val videoUri: Uri = Uri.parse(videoUri2)
        // The copy is made before a trimmed source is deleted below; a null copy fails the work.
        val videoFile = videoUri.copyUriToFile(appContext) ?: return Result.failure()

        // For a trimmed video, the URI's path is used as a plain file path and that file is
        // removed, while the local copy remains for upload.
        if(isTrimmed) {
            val originalVideo2 = File(videoUri.path.toString())
            originalVideo2.delete()
        }

        val videoUUID = UUID.randomUUID().toString()
        val configs = configsProvider.currentConfigs()
        // With null configs, Kotlin's nullable string plus gives "null/post_video/"; with
        // clientname "abc" the key is "abc/post_video/<uuid>.mp4".
        val videoFolder = configs?.clientname + "/post_video/"
        val t = videoFolder + videoUUID + ".mp4"
        val uploadSuccess = uploadVideo(videoFile, t)
        if(!uploadSuccess) {
            videoFile.delete()
            return Result.failure()
        }

        videoFile.delete()
        // The media key sent to the API is built from the second argument, e.g.
        // "public/abc/post_video/<uuid>.mp4".
        val createPostSuccess = createPost(t, t, videoDesc, videoTags, isFixed, isAnonymous, isLandscape)

        if(!createPostSuccess) {
            return Result.failure()
        }

        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureNotificationChannel()
        }

        val context = appContext
        val title = context.getString(R.string.noti_post_title)
        val cancel = context.getString(R.string.noti_post_content)

        val notification: Notification = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(title)
            .setContentText(cancel)
            .build()

        // A foreground service type can only be given from Android Q on
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE)
        }
    }

    /**
     * Creates and configures the channel only when none exists under this id, so repeated calls
     * leave an existing channel untouched; callers run it only on API 26 and above.
     */
    private fun ensureNotificationChannel() {
        val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val exists = nm.getNotificationChannel(notificationChannelId)
        if (exists == null) {
            CompatChannels.ensureSupported()
            val ch = ChannelFactory.create(notificationChannelId)
            ChannelFactory.configure(ch)
            nm.createNotificationChannel(ch)
        }

    }

    /**
     * Returns true only when the HTTP response is successful; the Api instance is resolved lazily
     * from Koin on first use.
     */
    private suspend fun createPost(key: String, thumbnail: String, desc: String, tags: String, isFixed: Boolean, isAnonymous: Boolean, isLandscape: Boolean): Boolean {
        val api: Api by inject()
        if(DebugLog.count() > 0) {
            DebugLog.log()
        }

        // The orientation flag is sent in the thumbNail field.
        val account = CreatePostRequest(
            mediaType = "VIDEO",
            mediaKey = "public/" + thumbnail,
            thumbNail = isLandscape,
            description = desc,
            tags = tags,
            isFixed = isFixed,
            isAnonymous = isAnonymous
        )

        val res = api.createPost(account)
        if (res.isSuccessful) {
            if(DebugLog.count() > 0) {
                DebugLog.log()
            }
            return true
        } else {
            if(DebugLog.count() > 0) {
                res.code()
                DebugLog.log()
            }
            return false
        }
    }

    private suspend fun startForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureNotificationChannel()
        }
        setForeground(getForegroundInfo())
    }

    /**
     * result() suspends until the upload ends, and any exception from it or from getUrl is caught
     * and turned into false.
     */
    private suspend fun uploadVideo(video: File, videoName: String): Boolean {
        if (DebugLog.count() > 0) {
            DebugLog.log()
        }
        val storageResult = Amplify.Storage.uploadFile(videoName, video)
        try {
            val result = storageResult.result()
            if (DebugLog.count() > 0) {
                result.key
                DebugLog.log()
            }
            // The URL is only read for debug logging, yet a failure here still makes the whole
            // upload report false.
            val urlResult = Amplify.Storage.getUrl(result.key)

            if (DebugLog.count() > 0) {
                Objects.toString(urlResult.url)
                DebugLog.log()
            }
            // The local copy is removed only after both storage calls succeed.
            video.delete()
            return true
        } catch (error: Exception) {
            error.printStackTrace()
            return false
        }
    }
}
