/*
 * Holds one applet screen's context. The id and the start parameters come from the FinAppInfo
 * passed in. The HTTP client, store, package and performance managers are built lazily on first
 * access and then reused. The two domain checkers stay null until other code assigns them.
 */
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.performance.ActivityPerformanceManager
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.util.getOrCreateCookieJar
import com.syvonix.lib.applet.util.sslSocketCompat
import com.syvonix.lib.applet.utils.OkHttpUtil
import okhttp3.OkHttpClient
import security.DomainCrtChecker
import com.syvonix.lib.applet.subpackage.AppletPackageManager
import d9.DomainChecker
import java.util.concurrent.TimeUnit

/**
 * The FinAppContext of one applet screen: what FinAppHomeActivity was started with (app info,
 * the SDK config from FinAppEnv) and the per-applet services built from it on first use.
 */
internal class FinAppContextImpl(
    private val activity: FinAppHomeActivity,
    override val finAppInfo: FinAppInfo,
    override val finAppConfig: FinAppConfig,
    override val appConfig: AppConfig
) : FinAppContextInner {

    override val appId: String?
        get() = finAppInfo.appId

    /**
     * This starts from finAppInfo's value, but reassigning the property does not write back to
     * finAppInfo.
     */
    override var startParams: FinAppInfo.StartParams? = finAppInfo.startParams

    override fun isLocalAssetsApplet(): Boolean = finAppInfo.isLocalAssetsApplet

    override var domainCrtChecker: DomainCrtChecker? = null

    /**
     * Built on first access: 30 s connect and 60 s read timeouts, and a cookie jar looked up by
     * the applet id.
     */
    override val okHttpUtil: OkHttpUtil by lazy {
        OkHttpUtil(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .cookieJar(getOrCreateCookieJar(appId ?: ""))
                .sslSocketCompat()
                .build()
        )
    }

    /**
     * Passes the application rather than the screen to StoreManager.
     */
    override val storeManager: StoreManager by lazy { StoreManager.getInstance(activity.application) }

    /** Set by the loader once the applet's runtime domains are known. */
    var checker: DomainChecker? = null

    /**
     * Returns null until the loader assigns checker.
     */
    override fun getDomainChecker(): DomainChecker? = checker

    private val appletPackageManager by lazy { AppletPackageManager(activity) }

    /**
     * The lazy delegate makes each call return the same manager.
     */
    override fun getPackageManager(): AppletPackageManager = appletPackageManager

    override val performanceManager: IAppletPerformanceManager by lazy { ActivityPerformanceManager(activity) }
}
