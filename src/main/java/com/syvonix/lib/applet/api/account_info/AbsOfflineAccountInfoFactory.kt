package com.syvonix.lib.applet.api.account_info

import com.syvonix.lib.applet.client.FinAppInfo
import org.json.JSONObject

/**
 * A host's source of the account info of applets it ships itself (FinAppConfig
 * offlineAccountInfoClass): getAccountInfoSync of a local applet takes "envVersion" and "version"
 * from it when they are not empty.
 */
abstract class AbsOfflineAccountInfoFactory {

    /** The account info of the applet [appInfo], or null to keep the defaults. */
    abstract fun getAccountInfo(appInfo: FinAppInfo): JSONObject?
}
