package inspector

/** A binary frame of the web socket with the given request id, as the inspector reports it. */
class BinaryMessage(val requestId: String, val bytes: ByteArray)
