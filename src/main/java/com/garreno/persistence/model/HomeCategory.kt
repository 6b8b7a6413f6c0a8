/*
 * Describes one home section: its id, title, short description and type string, plus optional
 * lists of lessons, products and tag ids, a sort order and highlight display data. Two helper
 * checks answer whether the section is highlighted and whether it holds lessons. It travels
 * through a Parcel in the fixed field order of writeToParcel, and Creator.createFromParcel reads
 * the fields back in that same order. Strings are written directly with writeString, while the
 * other nullable values carry a presence flag.
 */
package com.garreno.persistence.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeCategory(
        var id: Int? = null,
        var title: String? = null,
        var short_desc: String? = null,
        var type: String? = null,
        var lessons: ArrayList<Lesson>? = null,
        var products: ArrayList<Product>? = null,
        var tags_ids: ArrayList<Int>? = null,
        var order: Int? = null,
        @SerializedName("is_highlighted")
        var isHighlighted: Boolean? = null,
        @SerializedName("highlight_logo_image_url")
        var highlightLogoImgUrl: String? = null,
        @SerializedName("highlight_background_mobile_url")
        var highlightBackgroundImgUrl: String? = null
) : Parcelable {
    /**
     * Only an explicit true counts, so null and false both return false.
     */
    fun isHighlightedCategory() = isHighlighted == true

    /**
     * The match ignores case, so "Lessons" and "LESSONS" return true. A null type returns false
     * without calling equals.
     */
    fun isLessonType() = type != null && type.equals("lessons", ignoreCase = true)

    override fun describeContents() = 0

    // Each nullable non-string value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // Strings get no presence flag because Parcel.writeString records null itself and
        // readString returns it.
        dest.writeString(title)
        dest.writeString(short_desc)
        dest.writeString(type)
        val lessons = lessons
        if (lessons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lessons.size)
            for (lesson in lessons) {
                lesson.writeToParcel(dest, flags)
            }
        }
        val products = products
        if (products == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(dest, flags)
            }
        }
        val tags_ids = tags_ids
        if (tags_ids == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags_ids.size)
            // Tag ids are plain ints, so each is written directly with no nested record. The list
            // has no per-element null flag.
            for (tagId in tags_ids) {
                dest.writeInt(tagId)
            }
        }
        val order = order
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        val isHighlighted = isHighlighted
        if (isHighlighted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints: presence, then value. So true is written as 1,1, false as
            // 1,0 and null as 0.
            dest.writeInt(if (isHighlighted) 1 else 0)
        }
        dest.writeString(highlightLogoImgUrl)
        dest.writeString(highlightBackgroundImgUrl)
    }

    class Creator : Parcelable.Creator<HomeCategory> {
        /**
         * The read order must match writeToParcel field for field. Adding or moving a field means
         * changing both methods together.
         */
        override fun createFromParcel(parcel: Parcel): HomeCategory {
            // The first readInt is the presence flag, and only when it is non-zero is the id read
            // as a second int.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val title = parcel.readString()
            val short_desc = parcel.readString()
            val type = parcel.readString()
            val lessons: ArrayList<Lesson>?
            if (parcel.readInt() == 0) {
                lessons = null
            } else {
                val size = parcel.readInt()
                lessons = ArrayList(size)
                var i = 0
                while (i != size) {
                    lessons.add(Lesson.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val products: ArrayList<Product>?
            if (parcel.readInt() == 0) {
                products = null
            } else {
                val size = parcel.readInt()
                products = ArrayList(size)
                var i = 0
                while (i != size) {
                    products.add(Product.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val tags_ids: ArrayList<Int>?
            if (parcel.readInt() == 0) {
                tags_ids = null
            } else {
                val size = parcel.readInt()
                tags_ids = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each element is read as a raw int, matching the writeInt loop in
                    // writeToParcel.
                    tags_ids.add(parcel.readInt())
                    i++
                }
            }
            val order = if (parcel.readInt() == 0) null else parcel.readInt()
            // The outer readInt is the presence flag and the inner one is the value, so 1,0
            // decodes to false and a lone 0 decodes to null.
            val isHighlighted = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val highlightLogoImgUrl = parcel.readString()
            val highlightBackgroundImgUrl = parcel.readString()
            // The arguments are positional and must follow the constructor's parameter order,
            // because most of them share a type that would not catch a swap.
            return HomeCategory(id, title, short_desc, type, lessons, products, tags_ids, order, isHighlighted,
                    highlightLogoImgUrl, highlightBackgroundImgUrl)
        }

        override fun newArray(size: Int): Array<HomeCategory?> = arrayOfNulls(size)
    }

    /**
     * CREATOR is what the Creator of Home calls to rebuild each nested category.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeCategory> = Creator()
    }
}
