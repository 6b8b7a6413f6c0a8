package com.garreno.persistence.model

/**
 * The error body the server sends with a failed call.
 */
data class ErrorResponse(
        var statusCode: Int? = null,
        var message: String? = null
)
