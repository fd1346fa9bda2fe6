package app.storage

import com.google.gson.Gson
import org.json.JSONObject

/**
 * A model kept as a JSON object (CacheStore.putModel/getModel, JsonModelResponse's data): its fields map
 * to the object's keys by name.
 */
abstract class JsonModel {

    open fun toJson(): JSONObject = JSONObject(gson.toJson(this))

    companion object {
        private val gson = Gson()

        /** The model of class [clazz] read from [json]; null when [json] is null. */
        @JvmStatic
        fun <T> fromJson(json: JSONObject?, clazz: Class<T>): T? =
            json?.let { gson.fromJson(it.toString(), clazz) }
    }
}
