/*
 * Holds the home screen payload: category sections, a main cover, highlights with a timer, tags
 * and a menu. The SerializedName keys map JSON fields onto these properties. To pass the object
 * through a Parcel, writeToParcel writes the fields in a fixed order, and Creator.createFromParcel
 * reads them back in that same order. Nested objects are written by their own writeToParcel and
 * rebuilt by their own CREATOR, so each nested layout must also match between its writer and
 * reader.
 */
package com.garreno.persistence.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so JSON that lacks a key leaves that property
 * null. The parcel format keeps that null rather than turning it into an empty list or zero.
 */
data class Home(
        @SerializedName("productsByCategory") var homeCategories: ArrayList<HomeCategory>? = null,
        @SerializedName("main") var main: HomeCover? = null,
        @SerializedName("highlights") var highlights: ArrayList<Highlight>? = null,
        @SerializedName("highlight_timer") var highlight_timer: Long? = null,
        @SerializedName("tags") var tags: ArrayList<HomeTag>? = null,
        @SerializedName("menu") var menu: HomeMenu? = null
) : Parcelable {

    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null
        // inside the else branch.
        val homeCategories = homeCategories
        if (homeCategories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A list is written as flag, then size, then each element. For example, two categories
            // give 1, 2, then two HomeCategory records, and the Creator reads the size to know how
            // many records follow.
            dest.writeInt(homeCategories.size)
            for (category in homeCategories) {
                category.writeToParcel(dest, flags)
            }
        }
        val main = main
        if (main == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            main.writeToParcel(dest, flags)
        }
        val highlights = highlights
        if (highlights == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(highlights.size)
            for (highlight in highlights) {
                highlight.writeToParcel(dest, flags)
            }
        }
        val highlight_timer = highlight_timer
        if (highlight_timer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(highlight_timer)
        }
        val tags = tags
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(dest, flags)
            }
        }
        val menu = menu
        if (menu == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            menu.writeToParcel(dest, flags)
        }
    }

    /**
     * Reads must mirror writeToParcel exactly: categories, main, highlights, timer, tags, menu.
     * Reading a field out of order would shift every later value.
     */
    class Creator : Parcelable.Creator<Home> {
        override fun createFromParcel(parcel: Parcel): Home {
            val homeCategories: ArrayList<HomeCategory>?
            if (parcel.readInt() == 0) {
                homeCategories = null
            } else {
                val size = parcel.readInt()
                // The capacity is taken from the written size, so the list does not grow while it
                // is filled.
                homeCategories = ArrayList(size)
                var i = 0
                while (i != size) {
                    homeCategories.add(HomeCategory.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val main = if (parcel.readInt() == 0) null else HomeCover.CREATOR.createFromParcel(parcel)
            val highlights: ArrayList<Highlight>?
            if (parcel.readInt() == 0) {
                highlights = null
            } else {
                val size = parcel.readInt()
                highlights = ArrayList(size)
                var i = 0
                while (i != size) {
                    highlights.add(Highlight.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // The timer is a presence flag followed by a long, so a flag of 1 and 30000 restore
            // 30000L, and a flag of 0 restores null.
            val highlight_timer = if (parcel.readInt() == 0) null else parcel.readLong()
            val tags: ArrayList<HomeTag>?
            if (parcel.readInt() == 0) {
                tags = null
            } else {
                val size = parcel.readInt()
                tags = ArrayList(size)
                var i = 0
                while (i != size) {
                    tags.add(HomeTag.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // This uses the inverse test from the other fields (non-zero means present), but it
            // decodes the same flag.
            val menu = if (parcel.readInt() != 0) HomeMenu.CREATOR.createFromParcel(parcel) else null
            return Home(homeCategories, main, highlights, highlight_timer, tags, menu)
        }

        /**
         * Allocates an array of the requested length with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Home?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Home> = Creator()
    }
}
