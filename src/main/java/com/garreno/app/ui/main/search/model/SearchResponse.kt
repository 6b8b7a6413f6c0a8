/*
 * Carries the categories a search returned, read by Gson from the searchResult key and parcelable
 * so it can be stored in a Bundle.
 */
package com.garreno.app.ui.main.search.model

import android.os.Parcelable
import com.garreno.persistence.model.HomeCategory
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchResponse(
    @SerializedName("searchResult")
    val searchResult: ArrayList<HomeCategory> = ArrayList(),
) : Parcelable {
    /**
     * True if the list is empty or no category has products or lessons; the first category holding
     * either one returns false.
     */
    val isEmpty: Boolean
        get() {
            for (category in searchResult) {
                val products = category.products
                if (products == null || products.isEmpty()) {
                    val lessons = category.lessons
                    if (lessons == null || lessons.isEmpty()) {
                        continue
                    }
                }
                return false
            }
            return true
        }
}
