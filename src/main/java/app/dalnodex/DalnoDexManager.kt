/*
 * Builds an applet's gray-release config list from two sources. Stored device extras (model, OS
 * release, runtime version, network type) come first as key/value configs, and the applet
 * handler's configs for the appId follow them. The extras map is shared object state: addPhoneInfo
 * fills it, and each getGrayConfigs call refreshes the network type.
 */
package app.dalnodex

import android.os.Build
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig

object DalnoDexManager {

    fun getGrayConfigs(appId: String): List<GrayAppletVersionConfig> {
        addNetType()
        val list =
            extraInfo.map { GrayAppletVersionConfig(it.key, it.value) }.toMutableList()
        list.addAll(FinAppClient.appletHandler.getGrayAppletVersionConfigs(appId) ?: emptyList())
        FLog.d(TAG, "grayAppletVersionConfigs : $list")
        return list
    }

    private val extraInfo: MutableMap<String, Any> = mutableMapOf()

    private fun addNetType() {
        // Throws NullPointerException if the client application is not set.
        val netType = NetworkUtils.getNetworkType(FinAppClient.application ?: throw NullPointerException())
        // A null or "unknown" type keeps whatever netType entry was stored earlier.
        if (netType != null && netType != "unknown") {
            extraInfo["netType"] = netType
        }
    }

    fun addPhoneInfo() {
        extraInfo["phoneModels"] = Build.MODEL
        extraInfo["aSysVer"] = Build.VERSION.RELEASE
        extraInfo["aRunTimeVer"] = "2.41.11-fix20230921v01"
        addNetType()
    }

    private const val TAG = "DalnoDexManager"
}
