package security

import com.syvonix.lib.applet.db.entity.DomainCrt
import java.security.MessageDigest
import java.security.cert.X509Certificate

/**
 * Strong domain verification of one applet: a request to a domain that has a pinned certificate
 * (DomainCrt from the applet store) is allowed only when the server certificate matches it.
 * A domain without a pinned, unexpired certificate is not checked here.
 */
class DomainCrtChecker(private val domainCrts: List<DomainCrt>) {

    /** The pinned certificate text for the domain, or null when none (or only expired ones). */
    fun pinnedCrt(domain: String?): String? =
        domainCrts.firstOrNull {
            !it.expired && (it.domain == domain || (domain != null && domain.matches(domainPattern(it.domain))))
        }?.crt

    private fun domainPattern(domain: String): Regex = Regex(
        domain.removePrefix("http://").removePrefix("https://")
            .substringBefore("/").substringBefore(":")
            .replace(".", "\\.").replace("*", ".*")
    )

    /**
     * True when the domain needs no check or its server certificate equals the pinned one
     * (compared as PEM/base64 body or as SHA-256 fingerprint hex).
     */
    fun check(domain: String?, certificate: X509Certificate?): Boolean {
        val pinned = pinnedCrt(domain) ?: return true
        if (certificate == null) return false
        val encoded = certificate.encoded
        val body = android.util.Base64.encodeToString(encoded, android.util.Base64.NO_WRAP)
        val normalized = pinned.lines().filterNot { it.startsWith("-----") }.joinToString("").trim()
        if (normalized == body) return true
        val sha = MessageDigest.getInstance("SHA-256").digest(encoded)
            .joinToString("") { "%02x".format(it) }
        return pinned.trim().equals(sha, ignoreCase = true)
    }

    /**
     * The pinned certificate of the first entry whose domain pattern ("*.example.com", with or
     * without scheme, path or port) matches the host; null for a blank host or no match.
     */
    fun findDomainCrt(host: String?): DomainCrt? {
        if (host.isNullOrBlank()) return null
        return domainCrts.firstOrNull { crt ->
            val pattern = crt.domain
                .removePrefix("http://")
                .removePrefix("https://")
                .substringBefore("/")
                .substringBefore(":")
                .replace(".", "\\.")
                .replace("*", ".*")
            host.matches(Regex(pattern))
        }
    }

    /**
     * The certificate as PEM text: a configured PEM is taken as it is, a Base64 body is wrapped.
     */
    fun getCrtContent(crt: DomainCrt): String? {
        val text = crt.crt?.trim()
        if (text.isNullOrEmpty()) return null
        if (text.startsWith("-----BEGIN")) return text
        val body = text.replace(" ", "").replace("\n", "").replace("\r", "")
        return "-----BEGIN CERTIFICATE-----\n$body\n-----END CERTIFICATE-----"
    }
}
