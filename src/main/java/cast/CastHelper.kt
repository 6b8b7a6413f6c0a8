package cast

import android.content.Context
import android.net.Uri
import com.garreno.app.utils.cast.CastPlayStatus
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.cast.framework.CastContext
import org.json.JSONObject

/**
 * Plays lessons and posts on the connected Cast device and ends the session.
 */
object CastHelper {

    /** True while a Cast session is connected. */
    @JvmStatic
    fun isConnected(castContext: CastContext): Boolean =
        castContext.sessionManager.currentCastSession?.isConnected == true

    /** Ends the current Cast session and stops playback on the device. */
    @JvmStatic
    fun stopCasting(castContext: CastContext) {
        castContext.sessionManager.endCurrentSession(true)
    }

    /**
     * Loads the lesson (or, without a lesson, the post) on the connected device. The lesson's HLS
     * address is preferred over its file; a post plays its action address. The user's token goes
     * in the request's custom data so the receiver can fetch protected media.
     */
    @JvmStatic
    fun play(castContext: CastContext, context: Context, lesson: Lesson?, post: Post?, token: String?): CastPlayStatus {
        val client = castContext.sessionManager.currentCastSession?.remoteMediaClient
            ?: return CastPlayStatus.NO_SESSION
        val url = if (lesson != null) lesson.hls ?: lesson.file else post?.action?.url
        if (url.isNullOrEmpty()) return CastPlayStatus.NO_MEDIA
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        metadata.putString(MediaMetadata.KEY_TITLE, lesson?.name ?: post?.desc ?: context.packageName)
        val image = lesson?.thumb ?: post?.thumb ?: post?.image
        if (image != null) metadata.addImage(WebImage(Uri.parse(image)))
        val contentType = if (url.contains(".m3u8")) "application/x-mpegurl" else "video/mp4"
        val mediaInfo = MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(contentType)
            .setMetadata(metadata)
            .build()
        val customData = JSONObject()
        customData.put("token", token)
        customData.put("lesson_id", lesson?.id)
        customData.put("post_id", post?.id)
        val request = MediaLoadRequestData.Builder()
            .setMediaInfo(mediaInfo)
            .setAutoplay(true)
            .setCurrentTime(((lesson?.last_time_seconds ?: 0) * 1000).toLong())
            .setCustomData(customData)
            .build()
        client.load(request)
        return CastPlayStatus.SUCCESS
    }
}
