/*
 * Forwards SM2 key lookup, SHA-256 digesting and SM2 decoding to the license service of the
 * FinoChatSDKCoreClient instance, fetching both the instance and the service on every call.
 */
package com.syvonix.lib.applet.utils

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient

object LicenseServiceUtils {

    fun getSM2Key(): Map<String, String> {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().sM2Key
    }

    fun messageDigestSha256(data: String): String {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().messageDigestSha256(data)
    }

    fun decodeBySM2(data: String, base64PrivateKey: String): String? {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().decodeBySM2(data, base64PrivateKey)
    }

}
