/*
 * Builds the JSON text of a channel-connect request: toJson fills an object, wraps it in
 * MessageBody and serializes it through toJsonString.
 */
package app.json

import d7.JsonConverter
import org.json.JSONObject
import t6.MessageBody

object ChannelConnector {
    fun toJsonString(content: Any?): String {
        return JsonConverter().convertValue(content, JSONObject::class.java).toString()
    }
    fun toJson(channelId: String): String {
        // The action and type values are fixed; only channelId varies between calls.
        val data = JSONObject()
            .put("action", "connectToChannel")
            .put("channelId", channelId)
            .put("type", "sdk")
        return toJsonString(MessageBody(data))
    }
}
