package app.storage

import org.json.JSONObject

/** An event of the app's own log (ExceptionEvent): a type, a category and a message. */
interface Event {
    val type: String
    val message: Any

    fun getCategory(): String

    /** Adds the event's stack, if it has one. */
    fun putStackTrace(json: JSONObject) {}

    fun toJson(): JSONObject
}

/** The JSON form of an [Event]. */
object EventJson {

    @JvmStatic
    fun toJson(event: Event): JSONObject = JSONObject().apply {
        put("type", event.type)
        put("category", event.getCategory())
        put("message", event.message)
        event.putStackTrace(this)
    }
}
