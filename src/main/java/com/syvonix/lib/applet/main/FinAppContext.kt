/*
 * Declares what an applet's runtime context provides: identity, start parameters, networking,
 * storage, performance tracking and configuration. The default methods read the applet kind and
 * framework version from finAppInfo and the domain list from appConfig, so an implementer only
 * supplies those objects.
 */
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.utils.OkHttpUtil
import security.DomainCrtChecker

interface FinAppContext {

    val appId: String?

    var startParams: FinAppInfo.StartParams?

    fun isLocalApplet(): Boolean {
        return finAppInfo.isLocalApplet()
    }

    fun isGame(): Boolean {
        return finAppInfo.isGame
    }

    fun isLocalInterfaceApplet(): Boolean {
        return finAppInfo.isDebugMode()
    }

    fun isLocalAssetsApplet(): Boolean

    /**
     * Returns true only for a non-blank domain that exactly equals an entry in appConfig.domains.
     * A null domain list also gives false.
     */
    fun isStrongVerify(domain: String?): Boolean {
        if (domain.isNullOrBlank()) {
            return false
        }
        return appConfig.domains?.any { it == domain } ?: false
    }

    var domainCrtChecker: DomainCrtChecker?

    val okHttpUtil: OkHttpUtil

    val storeManager: StoreManager

    val performanceManager: IAppletPerformanceManager

    val finAppConfig: FinAppConfig

    val finAppInfo: FinAppInfo

    val appConfig: AppConfig

    val frameworkVersion: String?
        get() = finAppInfo.frameworkVersion
}
