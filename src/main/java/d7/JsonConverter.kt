package d7

import com.google.gson.Gson
import org.json.JSONObject
import t6.MessageBody

/**
 * Turns a value into the JSON type asked for: a message body or a JSON object is taken as it is,
 * anything else through its Gson form.
 */
class JsonConverter {
    private val gson = Gson()

    fun <T> convertValue(value: Any?, type: Class<T>): T {
        val json: Any = when (value) {
            is MessageBody -> value.data
            is JSONObject -> value
            null -> JSONObject()
            else -> JSONObject(gson.toJson(value))
        }
        return type.cast(if (type == String::class.java) json.toString() else json)!!
    }
}
