package com.garreno.persistence.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.garreno.app.R
import com.garreno.persistence.model.ai.AiAction
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A lesson of a product: video, sound, file, HTML or quiz, with the user's progress on it.
 * Parcel layout: the whole object as one JSON string (the same form the server sends), so the
 * Creator reads back exactly what writeToParcel wrote. The product comes first: screens that take
 * a lesson receive `lesson.copy(null)`, the lesson without its product.
 */
data class Lesson(
        var product: Product? = null,
        var id: Int? = null,
        var name: String? = null,
        var description: String? = null,
        var thumb: String? = null,
        var type: String? = null,
        var file: String? = null,
        var hls: String? = null,
        @SerializedName("html_url") var htmlUrl: String? = null,
        var video_id: String? = null,
        @SerializedName("video_host") var videoHost: String? = null,
        var duration: Int? = null,
        var percent_seen: Int? = null,
        var last_time_seconds: Int? = null,
        var lesson_seen: Boolean? = null,
        var next_lesson_id: Int? = null,
        var product_id: Int? = null,
        var action: Action? = null,
        var favorite: Boolean? = null,
        var watermark: Boolean? = null,
        @SerializedName("chromecast_enabled") var isChromecastEnabled: Boolean? = null,
        @SerializedName("open_external") var openInExternalBrowser: Boolean? = null,
        var waiting_title: String? = null,
        var waiting_subtitle: String? = null,
        var rating: Rating? = null,
        @SerializedName("rating_avg") var ratingAvg: Double? = null,
        @SerializedName("score_str") var scoreStr: String? = null,
        var attachments: ArrayList<Attachment>? = null,
        @SerializedName("related_itens") var relatedItens: ArrayList<ItensRelated>? = null,
        var annotation: Note? = null,
        @SerializedName("ai_actions") var aiActions: ArrayList<AiAction>? = null,
        var questions: ArrayList<Question>? = null,
        var questions_count: Int? = null,
        var greetings: String? = null,
        @SerializedName("flow_ai_quiz") var flowAiQuiz: Boolean = false
) : Parcelable {

    /** A lesson whose action is WAITING is announced but not yet released. */
    val isWaiting: Boolean
        get() = action?.type == "WAITING"

    val isQuiz: Boolean
        get() = type == "QUIZ"

    fun isVideo(): Boolean = type == "VIDEO"

    fun hasSeen(): Boolean = lesson_seen == true

    /** Only lessons that carry a file (video, sound or document) can be downloaded. */
    fun hasDownload(): Boolean = !file.isNullOrEmpty() && (type == "VIDEO" || type == "SOUND" || type == "FILE")

    /** The duration as h:mm:ss or m:ss; empty when the lesson has no duration. */
    fun formatLessonDuration(context: Context): String {
        val seconds = duration ?: 0
        if (seconds <= 0) return ""
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, rest) else String.format("%d:%02d", minutes, rest)
    }

    /** The label of the lesson type; unknown types read as external content. */
    fun getLessonTypeLabel(context: Context): String = context.getString(when (type) {
        "VIDEO" -> R.string.lessons_viewer_main_video
        "SOUND" -> R.string.lessons_viewer_main_sound
        "FILE" -> R.string.lessons_viewer_main_file
        "HTML" -> R.string.lessons_viewer_main_html
        "QUIZ" -> R.string.lessons_viewer_main_quiz
        else -> R.string.lessons_viewer_main_external
    })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    class Creator : Parcelable.Creator<Lesson> {
        override fun createFromParcel(parcel: Parcel): Lesson =
                Gson().fromJson(parcel.readString(), Lesson::class.java)

        override fun newArray(size: Int): Array<Lesson?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lesson> = Creator()
    }
}
