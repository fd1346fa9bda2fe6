/*
 * Decides whether an applet runs in debug mode. The configured mode can force debug off or on, or
 * defer to the flag stored per app id through AppDebugStore.
 */
package app.debug

import android.content.Context
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo

object DebugChecker {
    @JvmStatic
    fun isDebugEnabled(context: Context, finAppConfig: FinAppConfig, appInfo: FinAppInfo): Boolean {
        return when (finAppConfig.appletDebugMode) {
            FinAppConfig.AppletDebugMode.appletDebugModeForbidden -> false
            // Apps whose appType is exactly "release" are always off under this mode. Any other
            // appType falls back to the stored flag, as does any mode not listed here.
            FinAppConfig.AppletDebugMode.appletDebugModeForbiddenRelease -> {
                when (appInfo.appType) {
                    "release" -> false
                    else -> isDebugEnabledForApp(context, appInfo.appId)
                }
            }
            FinAppConfig.AppletDebugMode.appletDebugModeEnable -> true
            else -> isDebugEnabledForApp(context, appInfo.appId)
        }
    }

    /**
     * A null id yields false without creating a store or reading storage.
     */
    fun isDebugEnabledForApp(context: Context, finAppId: String?): Boolean {
        return if (finAppId == null) {
            false
        } else {
            AppDebugStore(context, finAppId).isDebugEnabled()
        }
    }
}
