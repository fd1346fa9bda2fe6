/*
 * Describes a failed network request as a MetricEvent of type network_service. It carries the URL
 * path, with the query removed, plus the error code and message, and uses stamp as its value.
 */
package app.storage

import org.json.JSONObject

class ErrorReport: MetricEvent {
    var errCode: Int? = null
    var errMessage: String? = null
    var url: String? = null
    var stamp = 0L
    override fun getPath(): String {
        return url?.run {
            // strip the query string, if there is one
            val index = indexOf("?")
            // For example, "/api/list?page=2" becomes "/api/list". A null url gives an empty path.
            if (index >= 0) substring(0, index) else this
        } ?: ""
    }

    override fun getType(): String {
        return "network_service"
    }

    override fun getValue(): Any {
        return stamp
    }

    /**
     * Android's JSONObject.put drops the key when the value is null, so an unset errCode or
     * errMessage is simply left out.
     */
    override fun fillParams(params: JSONObject) {
        params.apply {
            put("err_code", errCode)
            put("err_message", errMessage)

        }
    }

    override fun toJson(): JSONObject {
        return eventToJson(this)
    }
}
