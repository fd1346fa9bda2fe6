/*
 * Decides whether a TLS session's hostname is acceptable by comparing the server's certificate
 * chain with a locally stored certificate for that host. verify() first needs a peer chain, then
 * looks up the host's DomainCrt and its strong or weak mode from the app context. In strong mode a
 * missing checker or DomainCrt rejects, while weak mode defers to the platform's default hostname
 * verifier. resolveCertResult() settles expiry and hostname matching, and only when it returns
 * null is the chain searched for a certificate equal to the local one.
 */
package network

import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.main.FinAppContext
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

class CertVerifier(
    val appContext: FinAppContext,
    options: VerifierOptions? = null
): HostnameVerifier {

    interface VerifierOptions

    fun isStrongVerify(host: String?): Boolean {
        return appContext.isStrongVerify(host)
    }

    /**
     * Returns a final answer or null for undecided: an expired DomainCrt gives false in strong
     * mode and true in weak mode, a host the local certificate does not cover gives false, and
     * null asks the caller to compare the peer chain.
     */
    fun resolveCertResult(
        host: String?,
        crt: DomainCrt,
        cert: X509Certificate,
        strong: Boolean
    ): Boolean? {
        if (crt.expired) {
            return if (strong) {
                //when crt expired, strong return false, weak return true.
                false
            } else {
                true
            }
        }
        //cert content error , break verify.
        if (!OkHostnameVerifier.verify(host.orEmpty(), cert)) {
            return false
        }
        //continue
        return null
    }

    fun toX509Certificate(crt: DomainCrt): X509Certificate? {
        return Cert.parseX509(appContext.domainCrtChecker?.getCrtContent(crt))
    }

    private fun verifyWithDefault(hostname: String?, session: SSLSession?): Boolean {
        if (hostname == null || session == null) {
            return false
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        var peerCertificateChain: Array<javax.security.cert.X509Certificate>? = null
        // If the peer is unverified the exception is only printed, the chain stays null and the
        // default verifier decides.
        try {
            peerCertificateChain = session?.getPeerCertificateChain()
        } catch (e: SSLPeerUnverifiedException) {
            e.printStackTrace()
        }
        //no peer certificates, leave the check to the default verifier.
        if(peerCertificateChain == null || peerCertificateChain.isEmpty()){
            return verifyWithDefault(hostname, session)
        }
        val checker = appContext.domainCrtChecker
        //get match DomainCrt from DomainCrt map by hostname.
        val crt = checker?.findDomainCrt(hostname)
        //isStrongVerify
        val strong = isStrongVerify(hostname)
        if(strong){
            //can't find checker
            if(checker == null){
                //can't verify server x509 , cant't trust server x509.
                return false
            }
            //check crt == null
            if(crt == null){
                //can't verify that if server x509 is in the config, cant't trust server x509.
                return false
            }
        }else{
            //can't find checker
            if(checker == null){
                //don't need verify server x509 against a local crt, use the default host name check.
                return verifyWithDefault(hostname, session)
            }
            //check crt == null when not found crt.
            if(crt == null){
                //no crt configured, use the default host name check.
                return verifyWithDefault(hostname, session)
            }
        }
        //expired crt in weak mode, use the default host name check.
        if(!strong && crt.expired){
            return verifyWithDefault(hostname, session)
        }
        //DomainCrt to X509Certificate
        val cert = toX509Certificate(crt)
        //cert is null
        if(cert == null){
            //can't get local DomainCrt X509Certificate, don't trust server x509.
            return false
        }
        //resolve cert result by host,crt,cert,strong.
        var result = resolveCertResult(hostname, crt, cert, strong)
        //no final result yet, compare with the peer certificate chain.
        return if(result == null){
            // Accepts when any certificate in the peer chain, leaf or issuer, is the same as the
            // local one; for example, a chain of three with the local certificate at index 2 still
            // yields true.
            var r = false
            peerCertificateChain.forEachIndexed { index, str ->
                val element = peerCertificateChain[index]
                //check cert == element.
                if(Cert.isSameCertificate(cert, element)){
                    r = true
                    return@forEachIndexed
                }
            }
            r
        }else{
            result
        }
    }
}
