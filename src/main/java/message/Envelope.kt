package message

import cdp.Event
import org.json.JSONObject
import t6.MessageBody

/** The part of a remote-debug message for one debug target (dom, runtime, network). */
class Body(val target: String, val data: Any?)

/**
 * A devtools protocol message on the remote-debug channel: {"type": 0, "data": {"target", "data"}},
 * the same form the channel delivers protocol messages in.
 */
@Suppress("FunctionName")
fun Envelope(body: Body): MessageBody {
    val data = when (val value = body.data) {
        is Event -> value.toJson()
        null -> JSONObject.NULL
        else -> value
    }
    return MessageBody(
        JSONObject()
            .put("type", 0)
            .put("data", JSONObject().put("target", body.target).put("data", data))
    )
}
