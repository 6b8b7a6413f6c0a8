package com.garreno.persistence.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One page of the home highlights pager; its buttons carry a caption (cta_caption) and an action.
 * Parcel layout: the whole object as one JSON string (the same form the server sends), so the
 * Creator reads back exactly what writeToParcel wrote.
 */
data class Highlight(
        var id: Int? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var image_mobile: String? = null,
        var first_button: HomeCover? = null,
        var last_button: HomeCover? = null,
        var blink_button: Boolean? = null,
        var action: Action? = null,
        var second_action: Action? = null
) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    class Creator : Parcelable.Creator<Highlight> {
        override fun createFromParcel(parcel: Parcel): Highlight =
                Gson().fromJson(parcel.readString(), Highlight::class.java)

        override fun newArray(size: Int): Array<Highlight?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Highlight> = Creator()
    }
}
