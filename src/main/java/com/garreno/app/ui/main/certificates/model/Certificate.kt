/*
 * Holds one certificate record, filled by Gson from the JSON keys named in its annotations and
 * passable between Android components as a Parcelable; every field may be null.
 */
package com.garreno.app.ui.main.certificates.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Certificate(
    @SerializedName("uuid") val UUID: String? = null,
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("product_image") val productImage: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("conclusion_at") val conclusion_at: String? = null,
    @SerializedName("url") val url: String? = null
) : Parcelable
