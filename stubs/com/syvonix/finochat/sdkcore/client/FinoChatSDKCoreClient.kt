// Stand-in for the client of the applet core (com.syvonix.finochat.sdkcore), a closed native
// library that cannot be had. It hands out a licence service that cannot decode keys or
// certificates, so any SDK key is refused at the licence check.
package com.syvonix.finochat.sdkcore.client

import java.security.MessageDigest

class FinoChatSDKCoreClient private constructor() {

    private val licenseService: IFinoLicenseService = LicenseService()

    fun finoLicenseService(): IFinoLicenseService = licenseService

    private class LicenseService : IFinoLicenseService {

        // The real decoders live in the native core: nothing here can decode, so the callers
        // get the "invalid" answer they check for.
        override fun decodeKey(content: String, length: Int): String? = null

        override fun decodeKeyBySMx(content: String, length: Int): String? = null

        override fun decodeBySM2(data: String, base64PrivateKey: String): String? = null

        override val sM2Key: Map<String, String> = emptyMap()

        // SHA-256 stands in for the core's SM3 digest.
        override fun messageDigest(content: String): String = hex("SHA-256", content)

        override fun messageDigestSha256(content: String): String = hex("SHA-256", content)

        // No cipher: the content is only marked, so what is stored reads back unchanged.
        override fun encodeSMContent(content: String, length: Int): String =
            if (content.startsWith(SM_MARKER)) content else SM_MARKER + content

        override fun decodeSMContent(content: String, length: Int): String =
            content.removePrefix(SM_MARKER)

        private fun hex(algorithm: String, content: String): String =
            MessageDigest.getInstance(algorithm).digest(content.toByteArray())
                .joinToString("") { "%02x".format(it) }
    }

    companion object {
        private const val SM_MARKER = "__&SM&__"

        private val sharedClient by lazy { FinoChatSDKCoreClient() }

        fun getInstance(): FinoChatSDKCoreClient = sharedClient
    }
}
