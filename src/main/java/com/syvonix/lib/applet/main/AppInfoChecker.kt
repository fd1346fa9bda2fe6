package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.store.FinAppletType

/** Questions about where an applet build comes from (its appType and source). */
object AppInfoChecker {

    @JvmStatic
    fun isDevelopment(info: FinAppInfo): Boolean = info.appType == FinAppletType.DEVELOPMENT.value

    @JvmStatic
    fun isTrial(info: FinAppInfo): Boolean = info.appType == FinAppletType.TRIAL.value

    /** A preview build (temporary build from the developer tool, or a remote-debug session). */
    @JvmStatic
    fun isPreview(info: FinAppInfo): Boolean =
        info.appType == FinAppletType.TEMPORARY.value || info.appType == FinAppletType.REMOTE_DEBUG.value

    /**
     * Not from an applet store (local, from the app's assets, or handed over by the host), so
     * nothing about it is reported to a store.
     */
    @JvmStatic
    fun isBlocked(info: FinAppInfo): Boolean =
        PrivacyUtil.isLocalApplet(info) || PrivacyUtil.isLocalAssetsApplet(info) || PrivacyUtil.isDirectLoadApplet(info)
}

/** The name the private reporter uses for AppInfoChecker. */
typealias AppletInfoChecker = AppInfoChecker
