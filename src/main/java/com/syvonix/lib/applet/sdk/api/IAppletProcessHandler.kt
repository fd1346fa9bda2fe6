package com.syvonix.lib.applet.sdk.api

import android.app.Activity

/**
 * Lets the host app take over actions of an applet page; returning true means it handled them.
 */
interface IAppletProcessHandler {

    fun onNavigationBarMoreButtonClicked(activity: Activity, appId: String): Boolean
}
