package com.garreno.persistence.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A product (course) of the catalogue. can_access says whether the user may open its content.
 * Parcel layout: the whole object as one JSON string (the same form the server sends), so the
 * Creator reads back exactly what writeToParcel wrote.
 */
data class Product(
        var id: Int? = null,
        var name: String? = null,
        var short_desc: String? = null,
        var description: String? = null,
        var thumb: String? = null,
        var image: String? = null,
        var price: Double? = null,
        var favorite: Boolean? = null,
        var can_access: Boolean? = null,
        @SerializedName("certificate_url") var certificateUrl: String? = null,
        var modules: ArrayList<Module>? = null,
        /** Whether the product is given for free (not bought). */
        var free: Boolean? = null,
        /** The lesson to continue with. */
        var next_lesson: NextLesson? = null
) : Parcelable {
    /** Access is granted only when the server says so; null counts as no access. */
    fun hasAccess(): Boolean = can_access == true

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product =
                Gson().fromJson(parcel.readString(), Product::class.java)

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}
