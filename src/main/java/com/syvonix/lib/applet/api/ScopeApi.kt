/*
 * Base class for APIs that need scope authorization before they run. checkScope rejects a missing
 * appId, passes straight away when no scopes are bound, and rejects any bound scope whose name is
 * internal. Otherwise it sends all bound scopes to AppletScopeManager in one request and reports
 * the outcome through Callback.
 */
package com.syvonix.lib.applet.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean

internal abstract class ScopeApi(context: Context) : BaseApi(context) {

    /**
     * The subclass's required scopes. An empty array means checkScope succeeds without asking the
     * user.
     */
    abstract fun getBindScopes(): Array<AppletScopeBean>

    /**
     * Read from the current context on each access. It is null when there is no current context.
     */
    val currentAppletInfo: FinAppInfo?
        get() {
            return FinAppContextProvider.getCurrentContext()?.finAppInfo
        }

    /**
     * Returns true as soon as any entry's scope is in the internal list.
     */
    private fun checkInternalScope(scopeList: Array<AppletScopeBean>): Boolean {
        val internalScope = scopeList.firstOrNull {
            it.scope in AppletScopeBean.INTERNAL_SCOPE_LIST
        }
        return internalScope != null
    }

    fun checkScope(callback: Callback) {
        val appId = currentAppletInfo?.appId
        // A null appId and an empty appId are both rejected before any scope work.
        if (appId.isNullOrEmpty()) {
            callback.onScopeCallback(false, "appId is null")
            return
        }

        val bindScopes = getBindScopes()
        if (bindScopes.isEmpty()) {
            callback.onScopeCallback(true, "")
            return
        }

        // A single internal name fails the whole request, even when the other scopes are valid.
        if (checkInternalScope(bindScopes)) {
            callback.onScopeCallback(false, "cannot use internal scope names")
            return
        }

        val appletScopeManager = AppletScopeManager(context, appId)
        val scopeRequest = ScopeRequest().apply {
            bindScopes.forEach {
                addScope(it)
            }
        }

        // The boolean result is passed through, and a false result is given the fixed message
        // "auth deny".
        appletScopeManager.requestScope(scopeRequest, false) { result ->
            val errorMsg = if (result) {
                ""
            } else {
                "auth deny"
            }
            callback.onScopeCallback(result, errorMsg)
        }
    }

    interface Callback {
        /**
         * @param success 是否成功
         * @param errMsg 如果失败，则返回失败信息
         */
        fun onScopeCallback(success: Boolean, errMsg: String)
    }
}
