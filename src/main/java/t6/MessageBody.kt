package t6

import org.json.JSONObject

/**
 * One message of the remote-debug channel: its JSON fields as they are sent.
 */
class MessageBody(val data: JSONObject)
