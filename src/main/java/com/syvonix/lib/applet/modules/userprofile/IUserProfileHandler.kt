/*
 * Declares a pluggable provider of an applet's user profile that answers through a callback with
 * either a JSON profile or an error message; the companion builds a provider by reflection from a
 * class name.
 */
package com.syvonix.lib.applet.modules.userprofile

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

/**
 * Provides the user profile for an applet.
 */
interface IUserProfileHandler {

    fun getUserProfileWithAppletInfo(context: Context, appInfo: FinAppInfo, callback: UserProfileCallback)

    interface UserProfileCallback {
        fun onSuccess(profile: JSONObject?)
        fun onError(msg: String?)
    }

    companion object {

        private const val TAG: String = "IUserProfileHandler"

        /**
         * Yields null for a null or empty name, and also when loading the class, creating it
         * through its no-argument constructor or casting it fails; such failures are only logged,
         * never rethrown.
         */
        fun getInstance(className: String?): IUserProfileHandler? {
            var builtTopViewHandler: IUserProfileHandler? = null
            try {
                if (className == null || className.isEmpty()) {
                    return null
                }
                builtTopViewHandler = Class.forName(className).newInstance() as IUserProfileHandler
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "create $TAG fail", e)
            }

            return builtTopViewHandler
        }
    }

}
