package com.garreno.persistence.model

/**
 * The server's answer to a register form: whether the account was created, and the message to show.
 */
data class RegisterResponse(
        val status: Boolean? = null,
        val message: String? = null
)
