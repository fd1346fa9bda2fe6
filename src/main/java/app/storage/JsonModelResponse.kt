/*
 * Parses a JSON response string and keeps only its "data" object, converted to the target model
 * type.
 */
package app.storage

import org.json.JSONObject

class JsonModelResponse<T : JsonModel?> {
    var data: T? = null

    companion object {
        fun <T : JsonModel?> parse(json: String?, targetClass: Class<T>): JsonModelResponse<T> {
            // JSONObject throws JSONException when the text is not a valid JSON object.
            val j: JSONObject = JSONObject(json)
            val r = JsonModelResponse<T>()
            j.optInt("code")
            j.optString("message")
            // optJSONObject yields null when "data" is missing or not an object, and that null
            // goes to JsonModel.fromJson.
            r.data = JsonModel.fromJson<T>(j.optJSONObject("data"), targetClass)
            return r
        }
    }
}
