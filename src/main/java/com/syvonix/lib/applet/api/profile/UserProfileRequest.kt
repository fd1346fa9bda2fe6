package com.syvonix.lib.applet.api.profile

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.ipc.IpcCallback
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.userprofile.IUserProfileHandler
import org.json.JSONObject

/**
 * The main side of getUserProfile: asks the host's user profile handler (the class the SDK
 * configuration names) for the profile of the applet [appInfoJson] (FinAppInfo as JSON) and
 * answers [callback] with the profile JSON.
 */
internal fun requestUserProfile(appId: String?, appInfoJson: String, callback: IpcCallback) {
    val context = FinAppClient.application
    val handler = IUserProfileHandler.getInstance(FinAppClient.finAppConfig?.userProfileHandlerClass)
    val appInfo = try {
        gSon.fromJson(appInfoJson, FinAppInfo::class.java)
    } catch (e: Exception) {
        null
    }
    if (context == null || handler == null || appInfo == null) {
        callback.onFail(-1, null)
        return
    }
    handler.getUserProfileWithAppletInfo(context, appInfo, object : IUserProfileHandler.UserProfileCallback {
        override fun onSuccess(profile: JSONObject?) {
            callback.onSuccess(profile?.toString())
        }

        override fun onError(msg: String?) {
            callback.onFail(-1, msg)
        }
    })
}
