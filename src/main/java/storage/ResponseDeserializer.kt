package storage

import com.garreno.app.di.ApiTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the API envelope {"success", "message", "data"}. A body that is not an object with
 * those members is taken as the payload itself, with success left unknown.
 */
class ResponseDeserializer : JsonDeserializer<ApiTypeToken.Envelope> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiTypeToken.Envelope {
        if (!json.isJsonObject) return ApiTypeToken.Envelope(null, null, json)
        val obj = json.asJsonObject
        if (!obj.has("data") && !obj.has("success")) return ApiTypeToken.Envelope(null, null, json)
        val success = obj.get("success")?.takeIf { it.isJsonPrimitive }?.asBoolean
        val message = obj.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        return ApiTypeToken.Envelope(success, message, obj.get("data"))
    }
}
