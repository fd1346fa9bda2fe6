package inspector

/** A text frame of the web socket with the given request id, as the inspector reports it. */
class TextMessage(val requestId: String, val text: String)
