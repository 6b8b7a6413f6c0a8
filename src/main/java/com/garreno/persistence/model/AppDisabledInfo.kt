package com.garreno.persistence.model

/**
 * The remote app-disabled switch and the message to show while it is on.
 */
data class AppDisabledInfo(
        val isDisabled: Boolean,
        val disabledMsg: String?
)
