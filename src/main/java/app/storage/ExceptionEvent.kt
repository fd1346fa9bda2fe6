/*
 * Wraps a throwable as an event of category "exception", with its JSON built by EventJson.toJson
 * and a missing message reported as an empty string.
 */
package app.storage

import java.io.PrintWriter
import java.io.StringWriter

import org.json.JSONObject

class ExceptionEvent(override val type: String, private val throwable: Throwable) :
    Event {

    override fun toJson(): JSONObject {
        return EventJson.toJson(this)
    }

    override fun getCategory(): String {
        return "exception"
    }

    override val message: Any
        get() = throwable.message ?: ""

    override fun putStackTrace(json: JSONObject) {
        // Prints the full stack trace into an in-memory writer so it can be stored as one string.
        val w: StringWriter = StringWriter()
        throwable.printStackTrace(PrintWriter(w))
        json.put("stack", w.toString())
    }
}
