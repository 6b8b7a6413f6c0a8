package com.garreno.persistence.model

/**
 * E-mail and password login.
 */
data class LoginRequest(
        val email: String,
        val password: String
)
