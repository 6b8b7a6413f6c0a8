package com.garreno.app.di

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * The type the main Gson reads through [storage.ResponseDeserializer]: the API envelope.
 */
class ApiTypeToken : TypeToken<ApiTypeToken.Envelope>() {
    /** The API envelope: a status flag, a message and the payload in data. */
    data class Envelope(val success: Boolean?, val message: String?, val data: JsonElement?)
}
