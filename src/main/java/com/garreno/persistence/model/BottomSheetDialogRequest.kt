package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opens the generic bottom sheet: the request id comes back with the chosen option, under
 * [requestKey] when one is given.
 */
@Parcelize
data class BottomSheetDialogRequest(
        val id: Int,
        val title: String?,
        val message: String? = null,
        val options: Array<BottomSheetDialogOption>,
        val requestKey: String? = null
) : Parcelable
