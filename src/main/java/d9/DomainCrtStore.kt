/*
 * Looks up a stored certificate record whose domain pattern matches a given host and opens its
 * certificate text as a stream via CrtDecoder.
 */
package d9

import com.syvonix.lib.applet.db.entity.DomainCrt
import java.io.InputStream
import network.CrtDecoder

class DomainCrtStore {
    var domainCrts: List<DomainCrt>? = null

    /**
     * Each domain is reduced to its host, with the scheme, path and port removed (after an ASCII
     * or full-width colon). Dots are escaped and '*' becomes ".*". The whole url argument must
     * match, so "*.a.com" matches "api.a.com" but not "a.com". The first match in list order wins.
     */
    fun findDomainCrt(url: String?): DomainCrt? {
        if (url.isNullOrBlank()) {
            return null
        }
        domainCrts?.let {
            it.forEach { domainCrt ->
                val regex = domainCrt.domain
                    .removePrefix("http://")
                    .removePrefix("https://")
                    .substringBefore("/")
                    .substringBefore(":")
                    .substringBefore("：")
                    .replace(".", "\\.")
                    .replace("*", ".*")
                if (url.matches(Regex(regex))) {
                    return@findDomainCrt domainCrt
                }
            }
        }
        return null
    }

    fun getCrtStream(domainCrt: DomainCrt): InputStream? {
        // Spaces and newlines are stripped first. Null is returned for blank text or when decoding
        // throws.
        val cleanCrt = domainCrt.crt.orEmpty().replace(" ", "").replace("\n", "")
        if (cleanCrt.isBlank()) {
            return null
        }
        var crtStream: InputStream? = null
        try {
            crtStream = CrtDecoder.decode(cleanCrt).inputStream()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return crtStream
    }
}
