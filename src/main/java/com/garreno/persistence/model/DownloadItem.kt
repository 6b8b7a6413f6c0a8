package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A downloaded (or downloading) lesson as stored in the downloads table. download_status: 0 queued, 1 running, 3 done, 5 failed, -1 none.
 */
@Parcelize
data class DownloadItem(
        var lesson_description: String? = null,
        var lesson_duration: Int? = null,
        var lesson_file: String? = null,
        var lesson_id: Int? = null,
        var lesson_seen: Boolean? = null,
        var lesson_name: String? = null,
        var lesson_order: Int? = null,
        var lesson_short_desc: String? = null,
        var lesson_thumb: String? = null,
        var lesson_type: String? = null,
        var lesson_video_id: String? = null,
        var lesson_video_host: String? = null,
        var lesson_next_lesson_id: Int? = null,
        var lesson_watermark: Boolean? = null,
        var lesson_percent_seen: Int? = null,
        var lesson_last_time_seconds: Int? = null,
        var lesson_max_time_seconds: Int? = null,
        var lesson_favorite: Boolean? = null,
        var lesson_chromecast_enabled: Boolean? = null,
        var product_id: Int? = null,
        var product_name: String? = null,
        var product_thumb: String? = null,
        var product_image: String? = null,
        var module_id: Int? = null,
        var module_name: String? = null,
        var download_created_at: Long = 0L,
        var download_progress: Int = 0,
        var download_status: Int = 0,
        var download_ID: Long? = null,
        var download_path: String? = null,
        var panda_key: String? = null,
        var user_id: Int? = null,
        var status: Int = -1,
        var error: String? = null
) : Parcelable {
    /** The lesson this download holds, for the screens that show lessons. */
    fun toLesson(): Lesson = Lesson(id = lesson_id, name = lesson_name, description = lesson_description, thumb = lesson_thumb,
            type = lesson_type, file = download_path ?: lesson_file, video_id = lesson_video_id, videoHost = lesson_video_host,
            duration = lesson_duration, percent_seen = lesson_percent_seen, last_time_seconds = lesson_last_time_seconds,
            lesson_seen = lesson_seen, next_lesson_id = lesson_next_lesson_id, product_id = product_id, favorite = lesson_favorite,
            watermark = lesson_watermark, isChromecastEnabled = lesson_chromecast_enabled)
}
