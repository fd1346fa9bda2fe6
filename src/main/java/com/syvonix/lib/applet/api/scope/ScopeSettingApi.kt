/*
 * Serves applet permission-scope APIs that open the settings page, read the current authorization
 * map and request a single scope. Every call builds a fresh AppletScopeManager for the current
 * applet id. openSetting either opens a host-supplied settings page or starts the built-in
 * settings activity for a result. When that activity returns, onActivityResult answers the same
 * callback with the settings read by getSetting. authorize validates a scope name, then requests
 * it and reports allow or deny.
 */
package com.syvonix.lib.applet.api.scope

import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.invalidScope
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.applet_scope.ui.AppletScopeSettingActivity
import com.syvonix.lib.applet.sdk.api.IScopeSettingHandler
import org.json.JSONObject

class ScopeSettingApi(context: Context, private val appContext: FinAppContext) :
    BaseApi(context) {

    companion object {
        /**
         * The request code links the settings activity launched in openSetting to the reply sent
         * from onActivityResult.
         */
        private const val OPEN_SETTING_REQUEST_CODE = 1024
    }

    override fun apis(): Array<String> =
        arrayOf(
            "openSetting",
            "getSetting",
            "authorize"
        )

    /**
     * An event name outside the three registered APIs falls through the when and leaves the
     * callback unanswered.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "openSetting" -> openSetting(callback)
            "getSetting" -> getSetting(event, callback)
            "authorize" -> authorize(event, param, callback)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?, callback: ICallback?) {
        super.onActivityResult(requestCode, resultCode, intent, callback)
        // Any result code from the settings activity, including a cancel, leads to a reply with
        // the current settings, reported under the event name openSetting.
        if (requestCode == OPEN_SETTING_REQUEST_CODE) {
            callback?.let {
                getSetting("openSetting", it)
            }
        }
    }

    private fun getSetting(event: String, callback: ICallback) {
        val manager = AppletScopeManager(context, appContext.finAppInfo.appId)
        val scopeList = manager.getAppletScopeList(false)
        // This is checked once, before the map is built, so the background-scope branch can tell
        // whether scope.userLocation will appear anyway.
        val containsUserLocationScope = scopeList.any { it.scope == "scope.userLocation" }
        val authSetting = JSONObject().apply {
            scopeList.forEach { applet ->
                if (applet.isLocationScope || applet.isLocationBackgroundScope) {
                    // The combined status is derived from the whole list, so foreground and
                    // background location entries are judged together. A foreground scope reads
                    // true when the combination allows at least while-in-use, even if its own flag
                    // is false.
                    val combineLocationScopeStatus = AppletScopeBean.getCombineLocationScopeStatus(scopeList)
                    if (applet.isLocationScope) {
                        if (combineLocationScopeStatus.isAtLeastAllowWhenUsing) {
                            put(applet.scope, true)
                        } else {
                            put(applet.scope, applet.isAllow)
                        }
                    } else {
                        // A background location entry can add scope.userLocation set to true when
                        // the list has no foreground entry but the combined status allows
                        // while-in-use. Its own entry is then still written from isAllow.
                        if (!containsUserLocationScope && combineLocationScopeStatus.isAtLeastAllowWhenUsing) {
                            put("scope.userLocation", true)
                        }
                        put(applet.scope, applet.isAllow)
                    }
                } else {
                    put(applet.scope, applet.isAllow)
                }
            }
        }
        callback.onSuccess(apiOk(event).put("authSetting", authSetting))
    }

    private fun openSetting(callback: ICallback) {
        val finAppInfo = appContext.finAppInfo
        val scopeSettingHandler = IScopeSettingHandler.getInstance(appContext.finAppConfig.scopeSettingHandlerClass)
        // When a handler class is configured and it accepts this applet, the custom page opens and
        // this path never answers the callback.
        if (scopeSettingHandler?.customizeSettingPageOnAppletInfo(finAppInfo.toFinApplet()) == true) {
            scopeSettingHandler.openCustomizeSettingPage(context, finAppInfo.toFinApplet())
        } else {
            val intent = Intent(context, AppletScopeSettingActivity::class.java)
            intent.putExtra("appId", appContext.appId)
            intent.putExtra("appTitle", appContext.finAppInfo.appTitle)
            callback.startActivityForResult(intent, OPEN_SETTING_REQUEST_CODE)
        }
    }

    private fun authorize(event: String, param: JSONObject, callback: ICallback) {
        // optString returns an empty string for a missing scope, and the isScopeValid lookup
        // decides whether it is usable.
        val scopeName = param.optString("scope")
        val manager = AppletScopeManager(context, appContext.finAppInfo.appId)
        val scope = manager.isScopeValid(scopeName)
        if (scope != null) {
            val sr = ScopeRequest()
            sr.addScope(scope)
            manager.requestScope(sr) { isAllow ->
                manager.authResultCallback(scope.scope, isAllow)
                if (isAllow) {
                    callback.onSuccess(apiOk(event))
                } else {
                    authDeny(callback, event)
                }
            }
        } else {
            // A scope name that isScopeValid does not recognize is rejected without showing any
            // prompt.
            invalidScope(callback, event)
        }
    }
}
