/*
 * Handles the single buttonOpenTypeEvent event and picks the action from the method string in its
 * params. Most methods are sent to the host through invokeAidlServerApi on the FinAppHomeActivity,
 * and each lambda makes the matching host call and turns its result into onSuccess or onFail.
 * getPhoneNumber first goes through AppletScopeManager and reaches the host only once the scope is
 * granted. The contact branch fills in a default title and page path before sending, while share
 * goes straight to MoreMenuHelper.
 */
package com.syvonix.lib.applet.api.interaction

import android.content.Context
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.callbackDelegate
import com.syvonix.lib.applet.api.userDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.invokeAidlServerApi
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuHelper
import org.json.JSONObject

class ButtonApi(
    context: Context,
    val apiListener: ApiListener
) : BaseApi(context) {

    private val appContext = apiListener.appContext

    override fun apis(): Array<String> = arrayOf(
        C_BUTTON_OPEN_TYPE_EVENT
    )

    override fun invoke(event: String?, param: JSONObject?, callback: ICallback) {
        FLog.d("ButtonModule", "invoke event=$event param=$param")
        // A null event or param ends the call without touching the callback.
        if (event == null || param == null) return
        val method = param.optString("method")
        // An unrecognised method matches no branch and gets no reply; the share and feedback
        // branches here never call the callback either.
        when (method) {
            "chooseAvatar" -> {
                (context as FinAppHomeActivity).invokeAidlServerApi(method) {
                    chooseAvatar(callback?.let(::callbackDelegate))
                }
            }
            "getPhoneNumber" -> {
                val scopeId = "scope.getPhoneNumber"
                // A null appId is replaced by an empty string for the scope manager.
                val scopeManager = AppletScopeManager(context, appContext.appId ?: "")
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(scopeId)
                scopeRequest.setAlwaysRequest(true)
                // The grant result is first reported back to the scope manager; a denial is
                // answered through userDeny with the event name.
                scopeManager.requestScope(scopeRequest) {
                    scopeManager.authResultCallback(scopeId, it)
                    if (it) {
                        (context as FinAppHomeActivity).invokeAidlServerApi(method) {
                            getPhoneNumber(callback?.let(::callbackDelegate))
                        }
                    } else {
                        callback.userDeny(event)
                    }
                }
            }
            "launchApp" -> {
                val params = param.optJSONObject("params")
                val appParameter = params?.optString("appParameter")
                (context as FinAppHomeActivity).invokeAidlServerApi(method) {
                    if (launchApp(appParameter)) {
                        callback?.onSuccess(JSONObject())
                    } else {
                        callback?.onFail()
                    }
                }
            }
            "feedback" -> {
                (context as FinAppHomeActivity).invokeAidlServerApi(method) {
                    MoreMenuHelper.goToFeedbackPage(context as FinAppHomeActivity) {
                        feedback(it)
                    }
                }
            }
            "share" -> {
                MoreMenuHelper.invokeForwardMenuAction(context as FinAppHomeActivity, source = "button")
            }
            "contact" -> {
                // Falls back to an empty object so the defaults below can be added. optString
                // returns an empty string for a missing key, so both missing and empty values get
                // replaced.
                val params = param.optJSONObject("params") ?: JSONObject()
                val activity = context as FinAppHomeActivity
                val mFinAppInfo = activity.mFinAppInfo
                if (params.optString("sendMessageTitle").isNullOrEmpty()) {
                    params.put("sendMessageTitle", mFinAppInfo.appTitle)
                }
                if (params.optString("sendMessagePath").isNullOrEmpty()) {
                    // Cuts off the text from the last dot onward: "pages/index/index.html" becomes
                    // "pages/index/index". A path with no dot is kept whole, and having no current
                    // page gives an empty path.
                    val path = activity.currentPage?.pagePath?.let {
                        val end = it.lastIndexOf('.')
                        it.substring(0, if (end < 0) it.length else end)
                    } ?: ""
                    params.put("sendMessagePath", path)
                }
                (context as FinAppHomeActivity).invokeAidlServerApi(method) {
                    // The params, with any defaults added, go to the host as a JSON string.
                    if (sendContact(params.toString())) {
                        callback?.onSuccess(JSONObject())
                    } else {
                        callback?.onFail()
                    }
                }
            }
        }
    }

    companion object {
        private const val C_BUTTON_OPEN_TYPE_EVENT = "buttonOpenTypeEvent"
    }

}
