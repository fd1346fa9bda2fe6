// Stand-in for the licence service of the applet core (com.syvonix.finochat.sdkcore), a closed
// native library that cannot be had. Only the members the project calls are here.
// The key and certificate decoders refuse: they cannot decode, so they give the empty result that
// every caller checks for (SDKKeyInfo.decodeFrom, DownloadState), and the licence check refuses.
package com.syvonix.finochat.sdkcore.client

interface IFinoLicenseService {

    /** Decodes an SDK key or a domain certificate; null when it cannot be decoded. */
    fun decodeKey(content: String, length: Int): String?

    /** Decodes an SDK key or a domain certificate with the SM cipher; null when it cannot be decoded. */
    fun decodeKeyBySMx(content: String, length: Int): String?

    /** Decodes with an SM2 private key; null when it cannot be decoded. */
    fun decodeBySM2(data: String, base64PrivateKey: String): String?

    /** The SM2 key pair. */
    val sM2Key: Map<String, String>

    /** Digest used to sign store requests and events. */
    fun messageDigest(content: String): String

    fun messageDigestSha256(content: String): String

    /** Seals content for the local applet store; the content starts with the SM marker. */
    fun encodeSMContent(content: String, length: Int): String

    /** Opens content sealed by encodeSMContent. */
    fun decodeSMContent(content: String, length: Int): String
}
