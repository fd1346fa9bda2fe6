/*
 * Notifies the host when an applet's scope authorization status changes. The implementation class
 * name is read from the app config, and a new instance is built on each getInstance call.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.main.FinAppEnv as AppletEnvironment
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.log.FLog

interface IScopeStatusChangeHandler {
    fun onScopeStatusChange(context: Context, appletId: String, scope: String, status: AppletScopeBean.Status)

    companion object {
        private const val TAG = "IScopeStatusChangeHandler"

        internal fun getInstance(): IScopeStatusChangeHandler? {
            // With no class configured, this returns null without attempting reflection.
            return AppletEnvironment.Companion.getAppConfig().scopeStatusChangeHandlerClass?.let {
                try {
                    // Load, construction or cast failures are logged through FLog and give null.
                    Class.forName(it).newInstance() as IScopeStatusChangeHandler
                } catch (e: Exception) {
                    FLog.e(TAG, null, e)
                    null
                }
            }
        }
    }
}
