package network

import android.util.Base64

/**
 * Decodes a domain certificate as it is configured: Base64 text of the certificate bytes.
 */
object CrtDecoder {

    fun decode(crt: String): ByteArray = Base64.decode(crt, Base64.DEFAULT)
}
