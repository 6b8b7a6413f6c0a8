package com.garreno.app.ui.main.change_password

import com.google.gson.annotations.SerializedName

/**
 * The body of the change password call: the new password and its confirmation.
 */
data class ChangePasswordRequest(
        val password: String,
        @SerializedName("password_confirmation") val passwordConfirmation: String
)
