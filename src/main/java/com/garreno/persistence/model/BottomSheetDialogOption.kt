package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One option of the generic bottom sheet: id, label, optional icon resource and optional
 * description line.
 */
@Parcelize
data class BottomSheetDialogOption(
        val id: Int,
        val text: String?,
        val icon: Int? = null,
        val description: String? = null
) : Parcelable
