package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest

/**
 * How an applet was obtained, for the loader's choices (privacy settings are fetched only for
 * store applets): local, from the app's assets, or handed over directly by the host's local
 * interface (no store request).
 */
object PrivacyUtil {

    @JvmStatic
    fun isLocalApplet(info: FinAppInfo): Boolean = info.isLocalApplet

    @JvmStatic
    fun isLocalAssetsApplet(info: FinAppInfo): Boolean = info.isLocalAssetsApplet

    @JvmStatic
    fun isDirectLoadApplet(info: FinAppInfo): Boolean =
        info.requestType == IFinAppletRequest.Type.LOCAL_INTERFACE.name
}

/**
 * An applet handed over directly by the host's local interface is never checked against the
 * store for a newer build: a cached copy of it is reused as it is.
 */
fun shouldSkipUpdate(info: FinAppInfo): Boolean = PrivacyUtil.isDirectLoadApplet(info)
