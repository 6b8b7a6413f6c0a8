package com.garreno.persistence.model.ai

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An AI action offered on a lesson (e.g. generate a quiz).
 */
@Parcelize
data class AiAction(
        @SerializedName("action_type") var actionType: ActionType? = null,
        var title: String? = null,
        var prompt: String? = null
) : Parcelable
