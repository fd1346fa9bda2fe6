/*
 * Signs request parameters by joining them, adding the SDK secret, digesting the result and
 * uppercasing it; signWithStoreConfig first reads the secret and digest type from a store-config
 * JSON string.
 */
package network

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.MD5Utils
import java.util.Locale

object SignUtils2 {

    /**
     * 签名
     */
    fun sign(sdkSecret: String, encryptionType: String, vararg params: String): String {
        var str = params.joinToString("&")
        // The secret is appended only when the joined string lacks "&secret=", so callers that
        // already pass it don't get it twice.
        if (!str.contains("&secret=")) {
            str += "&secret=$sdkSecret"
        }
        val sign = when (encryptionType) {
            // SM 使用 license 服务的摘要，其余（MD5，即请求头 mop-encryption-type 的默认值）用 MD5 摘要
            "SM" -> FinoChatSDKCoreClient.getInstance().finoLicenseService().messageDigest(str)
            else -> MD5Utils.getMD5String(str)
        }
        return sign.uppercase(Locale.getDefault())
    }

    fun signWithStoreConfig(finAppStoreConfigJson: String, vararg params: String): String {
        // Gson throws on malformed JSON.
        val finAppStoreConfig = gSon.fromJson(finAppStoreConfigJson, FinStoreConfig::class.java)
        return sign(finAppStoreConfig.sdkSecret, finAppStoreConfig.cryptType, *params)
    }
}
