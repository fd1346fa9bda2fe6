package inspector

import android.util.Log
import java.util.concurrent.atomic.AtomicInteger

/**
 * The network inspector that web sockets report their lifecycle and frames to. It is enabled while
 * the log tag "SocketInspector" is loggable at DEBUG (`adb shell setprop log.tag.SocketInspector DEBUG`),
 * and writes each event to that log.
 */
object ContextProvider {
    private const val TAG = "SocketInspector"
    private val reporter = Reporter()

    @JvmStatic
    fun get(): Reporter = reporter

    class Reporter internal constructor() {
        private val ids = AtomicInteger()

        fun nextRequestId(): String = ids.incrementAndGet().toString()

        fun isEnabled(): Boolean = Log.isLoggable(TAG, Log.DEBUG)

        fun socketCreated(requestId: String, url: String) {
            Log.d(TAG, "[$requestId] open $url")
        }

        fun socketClosed(requestId: String) {
            Log.d(TAG, "[$requestId] closed")
        }

        fun frameSent(message: TextMessage) {
            Log.d(TAG, "[${message.requestId}] sent ${message.text}")
        }

        fun frameSent(message: BinaryMessage) {
            Log.d(TAG, "[${message.requestId}] sent ${message.bytes.size} bytes")
        }

        fun frameReceived(message: TextMessage) {
            Log.d(TAG, "[${message.requestId}] received ${message.text}")
        }

        fun frameReceived(message: BinaryMessage) {
            Log.d(TAG, "[${message.requestId}] received ${message.bytes.size} bytes")
        }

        fun frameError(requestId: String, message: String?) {
            Log.d(TAG, "[$requestId] error $message")
        }
    }
}
