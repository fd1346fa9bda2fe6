/*
 * Turns an encoded SDK key into up to six settings held in a value object. decodeFrom tries the
 * license service's decodeKeyBySMx first and uses decodeKey only when that gives null or blank
 * text. It then splits the result on '&' and maps fields 0 to 5 in order to version, bundleID,
 * apm, offline, licenseConfig and apiOverride. Fields past the end stay null, and equals and
 * hashCode treat such nulls as distinct from false.
 */
package sdkkey

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.modules.log.FLog

class SDKKeyInfo(
    val version: Int?,
    val bundleID: String?,
    val apm: Boolean?,
    val offline: Boolean?,
    val licenseConfig: Int?,
    val apiOverride: Boolean?
) {

    /**
     * 是否有效的配置
     */
    fun isLicenseConfigValid(): Boolean {
        // True only for 1 or 2, so null or any other number counts as invalid.
        return licenseConfig == 1 || licenseConfig == 2
    }

    fun isLicenseConfigTwo(): Boolean {
        return licenseConfig == 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SDKKeyInfo) return false

        if (version != other.version) return false
        if (bundleID != other.bundleID) return false
        if (apm != other.apm) return false
        if (offline != other.offline) return false
        if (licenseConfig != other.licenseConfig) return false
        if (apiOverride != other.apiOverride) return false

        return true
    }

    /**
     * The nullable hashCode gives 0 for a null field, so objects that are equal under equals also
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + bundleID.hashCode()
        result = 31 * result + apm.hashCode()
        result = 31 * result + offline.hashCode()
        result = 31 * result + licenseConfig.hashCode()
        result = 31 * result + apiOverride.hashCode()
        return result
    }

    override fun toString(): String {
        return "SDKKeyInfo(version=$version, " +
                "bundleID=$bundleID, " +
                "apm=$apm, " +
                "offline=$offline, " +
                "getLicenseConfig=$licenseConfig, " +
                "apiOverride=$apiOverride)"
    }

    companion object {

        fun decodeFrom(sdkKey: String?): SDKKeyInfo? {
            // A null or blank key returns null before any decoding or logging happens.
            if (sdkKey.isNullOrBlank()) return null

            FLog.d("SDKKeyInfo", "decodeFrom sdkKey:$sdkKey")

            val licenseService = FinoChatSDKCoreClient.getInstance().finoLicenseService()
            val smxKeyData = licenseService.decodeKeyBySMx(sdkKey, sdkKey.length)
            // fall back to decodeKey when the SMx decoding yields nothing
            val sdkKeyData = if (smxKeyData.isNullOrBlank()) {
                licenseService.decodeKey(sdkKey, sdkKey.length)
            } else {
                smxKeyData
            }

            if (sdkKeyData.isNullOrBlank()) {
                FLog.w("SDKKeyInfo", "decodeFrom decoded sdkKey is null!")
                return null
            }

            return sdkKeyData.split("&").let { list ->
                if (list.isEmpty()) {
                    FLog.w("SDKKeyInfo", "decodeFrom decoded sdkKey list is null!")
                    return null
                }

                val size = list.size

                // version and bundleId are mandatory
                if (size < 2) {
                    FLog.e("SDKKeyInfo", "storeConfig sdkKey is invalid")
                    null
                } else {
                    // toInt throws NumberFormatException on a non-numeric version or
                    // licenseConfig, and that exception escapes decodeFrom. The flags are true
                    // only for the exact text 1.
                    SDKKeyInfo(
                        version = list[0].toInt(),
                        bundleID = list[1],
                        apm = if (size > 2) list[2] == "1" else null,
                        offline = if (size > 3) list[3] == "1" else null,
                        licenseConfig = if (size > 4) list[4].toInt() else null,
                        apiOverride = if (size > 5) list[5] == "1" else null
                    ).apply {
                        FLog.d("SDKKeyInfo", "SDKKeyInfo:$this")
                    }
                }
            }

        }
    }
}
