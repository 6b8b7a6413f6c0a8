package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The downloads of one product, grouped for the downloads screen.
 */
@Parcelize
data class DownloadsByProduct(
        var product_id: Int? = null,
        var product_name: String? = null,
        var product_thumb: String? = null,
        var product_image: String? = null,
        var downloads: ArrayList<DownloadItem>? = null,
        var total_duration: Int? = null
) : Parcelable
