package com.garreno.persistence.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A filter tag of the home screen; the tag with a null id stands for "all". categories gives the tag's categories in their order.
 * Parcel layout: the whole object as one JSON string (the same form the server sends), so the
 * Creator reads back exactly what writeToParcel wrote.
 */
data class HomeTag(
        var id: Int? = null,
        var name: String? = null,
        var categories: ArrayList<HomeCategory>? = null,
        var isSelected: Boolean? = null,
        /** The tag's kind: "default", "favorite_products", "user_products", "user_products_only_bought"... */
        var type: String? = null
) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    class Creator : Parcelable.Creator<HomeTag> {
        override fun createFromParcel(parcel: Parcel): HomeTag =
                Gson().fromJson(parcel.readString(), HomeTag::class.java)

        override fun newArray(size: Int): Array<HomeTag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeTag> = Creator()
    }
}
