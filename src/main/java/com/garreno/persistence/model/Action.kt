package com.garreno.persistence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a tap on an item does: its type (PAYWALL, REGISTER, EXTERNAL_URL, INTERNAL_URL, EMAIL_CONFIRMATION, FILE, HTML, WAITING, QUIZ, SOUND, VIDEO...) and target url. can_access is the server's access decision.
 */
@Parcelize
data class Action(
        var type: String? = null,
        var url: String? = null,
        var can_access: Boolean? = null
) : Parcelable {
    /** Null counts as no access. */
    val canAccess: Boolean
        get() = can_access == true
}
