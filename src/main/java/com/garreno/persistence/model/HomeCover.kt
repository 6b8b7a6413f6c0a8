package com.garreno.persistence.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The cover at the top of the home screen, with up to two call-to-action buttons.
 * Parcel layout: the whole object as one JSON string (the same form the server sends), so the
 * Creator reads back exactly what writeToParcel wrote.
 */
data class HomeCover(
        var title: String? = null,
        var subtitle: String? = null,
        var image: String? = null,
        var cta_caption: String? = null,
        var cta_caption_second: String? = null,
        var action: Action? = null,
        var second_action: Action? = null,
        var blink_button: Boolean? = null,
        var product: Product? = null,
        var lesson: Lesson? = null
) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    class Creator : Parcelable.Creator<HomeCover> {
        override fun createFromParcel(parcel: Parcel): HomeCover =
                Gson().fromJson(parcel.readString(), HomeCover::class.java)

        override fun newArray(size: Int): Array<HomeCover?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeCover> = Creator()
    }
}
