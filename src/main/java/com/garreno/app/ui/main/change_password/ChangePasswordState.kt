package com.garreno.app.ui.main.change_password

/**
 * What the change password screen shows: the call running, its success message, its failure
 * message, or the field errors of a refused input (a null error leaves that field clear).
 */
sealed class ChangePasswordState {
    object Loading : ChangePasswordState()

    data class Data(val message: String) : ChangePasswordState()

    data class Error(val message: String) : ChangePasswordState()

    data class ValidationError(val passwordError: String?, val confirmPasswordError: String?) : ChangePasswordState()
}
