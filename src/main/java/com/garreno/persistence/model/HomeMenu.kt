package com.garreno.persistence.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The home app menu: a title, the icon shown for it in the home app bar (image) and its items.
 * Parcel layout: the whole object as one JSON string (the same form the server sends), so the
 * Creator reads back exactly what writeToParcel wrote.
 */
data class HomeMenu(
        var title: String? = null,
        var menuitems: ArrayList<HomeMenuItem>? = null,
        var image: String? = null
) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    class Creator : Parcelable.Creator<HomeMenu> {
        override fun createFromParcel(parcel: Parcel): HomeMenu =
                Gson().fromJson(parcel.readString(), HomeMenu::class.java)

        override fun newArray(size: Int): Array<HomeMenu?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeMenu> = Creator()
    }
}
