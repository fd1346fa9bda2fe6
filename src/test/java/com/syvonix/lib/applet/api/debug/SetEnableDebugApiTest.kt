/*
 * Checks that SetEnableDebugApi consults the applet's debug mode before touching WebView. A
 * Robolectric shadow replaces WebView.setWebContentsDebuggingEnabled and records the last value in
 * companion state, where null means it was never called. Each test builds a minimal FinAppContext
 * that carries only a debug mode, sends setEnableDebug with enableDebug true, and reads the
 * recorded value. The forbidden mode must also report a failure through errMsg.
 */
package com.syvonix.lib.applet.api.debug

import android.app.Application
import android.content.Intent
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.utils.OkHttpUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import security.DomainCrtChecker

/** setEnableDebug leaves WebView debugging alone when the host config refuses the change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SetEnableDebugApiTest.ShadowDebugWebView::class])
class SetEnableDebugApiTest {

    /** Remembers the last WebView debugging switch. */
    @Implements(android.webkit.WebView::class)
    class ShadowDebugWebView {
        companion object {
            /**
             * Kept in the companion so the static shadow method and the tests share one value.
             */
            var debugging: Boolean? = null

            /**
             * The shadowed method is static, so its replacement must be static as well for
             * Robolectric to match it.
             */
            @JvmStatic
            @Implementation
            fun setWebContentsDebuggingEnabled(enabled: Boolean) {
                debugging = enabled
            }
        }
    }

    /**
     * Keeps only the failure payload, which the forbidden case reads its errMsg from.
     */
    private class Answer : ICallback {
        var failed: JSONObject? = null
        override fun onSuccess(result: JSONObject?) {}
        override fun onFail(result: JSONObject?) {
            failed = result
        }
        override fun onCancel() {}
        override fun startActivity(intent: Intent?) {}
        override fun startActivityForResult(intent: Intent?, requestCode: Int) {}
    }

    /**
     * Only appId, startParams, domainCrtChecker, finAppConfig and finAppInfo give values. Reading
     * okHttpUtil, storeManager, performanceManager or appConfig throws, so any use of them fails
     * the test.
     */
    private fun appContext(mode: FinAppConfig.AppletDebugMode) = object : FinAppContext {
        override val appId: String? = "applet1"
        override var startParams: FinAppInfo.StartParams? = null
        override fun isLocalAssetsApplet() = false
        override var domainCrtChecker: DomainCrtChecker? = null
        override val okHttpUtil: OkHttpUtil get() = throw UnsupportedOperationException()
        override val storeManager: StoreManager get() = throw UnsupportedOperationException()
        override val performanceManager: IAppletPerformanceManager get() = throw UnsupportedOperationException()
        // The debug mode passed in is the only thing that differs between the two tests.
        override val finAppConfig: FinAppConfig = FinAppConfig.Builder().setAppletDebugMode(mode).build()
        override val finAppInfo: FinAppInfo = FinAppInfo("applet1")
        override val appConfig: AppConfig get() = throw UnsupportedOperationException()
    }

    @Test
    fun forbiddenHostKeepsWebViewDebuggingOff() {
        // The shared value is reset first, so a value left by another test cannot satisfy the
        // assertion.
        ShadowDebugWebView.debugging = null
        val api = SetEnableDebugApi(RuntimeEnvironment.getApplication(),
            appContext(FinAppConfig.AppletDebugMode.appletDebugModeForbidden))
        val answer = Answer()

        api.invoke("setEnableDebug", JSONObject().put("enableDebug", true), answer)

        // The message is prefixed with the API name, in the form setEnableDebug:fail followed by
        // the reason.
        assertEquals("setEnableDebug:fail App has set force forbidden, could not change", answer.failed?.optString("errMsg"))
        assertNull("WebView debugging untouched", ShadowDebugWebView.debugging)
    }

    @Test
    fun allowedChangeSwitchesWebViewDebugging() {
        ShadowDebugWebView.debugging = null
        val api = SetEnableDebugApi(RuntimeEnvironment.getApplication(),
            appContext(FinAppConfig.AppletDebugMode.appletDebugModeUndefined))

        api.invoke("setEnableDebug", JSONObject().put("enableDebug", true), Answer())

        // The value is a nullable Boolean, so it is compared with true; null means the switch
        // never ran.
        assertTrue("WebView debugging on", ShadowDebugWebView.debugging == true)
    }
}
