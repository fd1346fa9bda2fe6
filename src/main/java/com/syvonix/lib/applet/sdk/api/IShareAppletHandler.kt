/*
 * Host hook that receives an applet's share data as a JSON string.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo

interface IShareAppletHandler {
    fun onShareApplet(context : Context ,appInfo: FinAppInfo , shareJson : String)
}
