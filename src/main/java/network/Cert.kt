package network

import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * X.509 helpers of the certificate pinning check.
 */
object Cert {

    /**
     * The certificate in a PEM or DER text, or null when there is none or it does not parse.
     */
    fun parseX509(content: String?): X509Certificate? {
        if (content.isNullOrBlank()) {
            return null
        }
        return try {
            CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(content.toByteArray())) as X509Certificate
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * True when the peer's certificate has the same encoding as the configured one.
     */
    fun isSameCertificate(cert: X509Certificate, peer: javax.security.cert.X509Certificate): Boolean {
        return try {
            cert.encoded.contentEquals(peer.encoded)
        } catch (e: Exception) {
            false
        }
    }
}
