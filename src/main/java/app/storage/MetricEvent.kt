package app.storage

import org.json.JSONObject

/** A measured event of a request (ErrorReport): where, what kind, its value and its own params. */
interface MetricEvent {
    fun getPath(): String

    fun getType(): String

    fun getValue(): Any

    fun fillParams(params: JSONObject)

    fun toJson(): JSONObject
}

/** The JSON form of an [MetricEvent]: path, type and value, with the event's params under "params". */
fun eventToJson(event: MetricEvent): JSONObject = JSONObject().apply {
    put("path", event.getPath())
    put("type", event.getType())
    put("value", event.getValue())
    put("params", JSONObject().also { event.fillParams(it) })
}
