package com.garreno.app.ui.stories.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One story of a group: an image or a video.
 */
data class StoryItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("video")
    val video: String? = null,
    @SerializedName("viewed")
    var viewed: Boolean? = null,
    @SerializedName("views_count")
    val viewsCount: Int? = null,
) : Parcelable {

    val isVideo: Boolean
        get() = type == "video"

    val isImage: Boolean
        get() = !isVideo

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(type)
        dest.writeString(image)
        dest.writeString(video)
        dest.writeValue(viewed)
        dest.writeValue(viewsCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryItem> = object : Parcelable.Creator<StoryItem> {
            override fun createFromParcel(source: Parcel): StoryItem = StoryItem(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.readValue(Int::class.java.classLoader) as Int?,
            )

            override fun newArray(size: Int): Array<StoryItem?> = arrayOfNulls(size)
        }
    }
}
