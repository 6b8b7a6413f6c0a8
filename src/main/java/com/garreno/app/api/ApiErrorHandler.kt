package com.garreno.app.api

import com.garreno.persistence.model.ErrorResponse
import com.google.gson.Gson
import retrofit2.Response

/**
 * Reads the message of a failed server call from its error body ({"statusCode", "message"}).
 */
class ApiErrorHandler {
    private val gson: Gson = Gson()

    /** The server's message, or the HTTP message when the body has none. */
    fun message(response: Response<*>): String? {
        val body = try {
            response.errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        val error = try {
            gson.fromJson(body, ErrorResponse::class.java)
        } catch (e: Exception) {
            null
        }
        return error?.message ?: response.message()
    }

    /** The response as a resource: SUCCESS with the body, or ERROR with the message and the HTTP code. */
    fun <T> toResource(response: Response<T>): Resource<T> =
        if (response.isSuccessful) Resource.success(response.body())
        else Resource.error(message(response), null, response.code())
}
