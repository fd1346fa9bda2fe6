package cdp

import org.json.JSONObject

/** A devtools protocol message: a call with an id, or an event (no id), by method name. */
class Event(val id: Int?, val method: String, val params: JSONObject?) {

    fun toJson(): JSONObject = JSONObject().apply {
        id?.let { put("id", it) }
        put("method", method)
        params?.let { put("params", it) }
    }
}
