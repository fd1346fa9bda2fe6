package debug

import android.content.Context
import app.debug.AppDebugStore
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo

/**
 * Whether an applet runs with debugging (vConsole, debug flag for its scripts): the host's
 * FinAppConfig.appletDebugMode decides first; otherwise the applet's own setEnableDebug choice
 * (kept per applet in AppDebugStore) does. A remote-debug session always debugs.
 */
object DebugHelper {

    @JvmStatic
    fun isDebugEnabled(context: Context, config: FinAppConfig?, info: FinAppInfo?): Boolean {
        if (info?.appType == "remoteDebug") return true
        val stored = info?.appId?.let { AppDebugStore(context, it).isDebugEnabled() } ?: false
        return when (config?.appletDebugMode) {
            FinAppConfig.AppletDebugMode.appletDebugModeEnable -> true
            FinAppConfig.AppletDebugMode.appletDebugModeForbidden -> false
            FinAppConfig.AppletDebugMode.appletDebugModeForbiddenRelease -> info?.appType != "release" && stored
            else -> stored
        }
    }
}

/** The same question as DebugHelper.isDebugEnabled. */
fun isDebugEnabled(context: Context, config: FinAppConfig?, info: FinAppInfo?): Boolean =
    DebugHelper.isDebugEnabled(context, config, info)
