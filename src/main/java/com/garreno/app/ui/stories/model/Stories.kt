package com.garreno.app.ui.stories.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The stories of one author, newest last; viewed is set once every story has been seen.
 */
data class Stories(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("viewed")
    var viewed: Boolean? = null,
    @SerializedName("last_stories")
    val lastStories: ArrayList<StoryItem> = ArrayList(),
) : Parcelable {

    /** The addresses of the group's videos, in order. */
    val groupStoriesUris: List<Uri>
        get() = lastStories.filter { it.isVideo }.map { Uri.parse(it.video ?: "") }

    /** Position of the story among the group's videos, or -1 when it is not one of them. */
    fun getRelativeStoriesVideoIndex(storyId: Int): Int =
        lastStories.filter { it.isVideo }.indexOfFirst { it.id == storyId }

    /** Position of the first story not seen yet, or 0 when all have been seen. */
    fun getFirstUnseenStoriesOrFirst(): Int =
        lastStories.indexOfFirst { it.viewed != true }.coerceAtLeast(0)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeValue(viewed)
        dest.writeTypedList(lastStories)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stories> = object : Parcelable.Creator<Stories> {
            override fun createFromParcel(source: Parcel): Stories = Stories(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readString(),
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.createTypedArrayList(StoryItem.CREATOR) ?: ArrayList(),
            )

            override fun newArray(size: Int): Array<Stories?> = arrayOfNulls(size)
        }
    }
}
