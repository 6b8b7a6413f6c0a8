package com.garreno.persistence.model

/**
 * Asks for a password reset, proved with the user's document numbers.
 */
data class RecoveryPasswordRequest(
        val email: String?,
        val rg: String?,
        val cpf: String?
)
