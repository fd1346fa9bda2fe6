/*
 * Checks that PageView.pauseAllPages reaches the WebView of its current page. An unstarted
 * FinAppHomeActivity gets its applet info and container by hand, a page is built for one path, and
 * Robolectric's shadow WebView reports whether onPause was called on it.
 */
package com.syvonix.lib.applet.page

import android.app.Application
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The page stack going to the background pauses its pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageViewTest {

    @Test
    fun pauseAllPagesPausesThePageWebViews() {
        // The activity is not set up, so no lifecycle runs; the fields below are what the page
        // needs from it.
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java).get()
        val info = FinAppInfo("applet1")
        val finAppConfig = FinAppConfig.Builder().build()
        activity.mFinAppInfo = info
        // The container is attached before the PageView is constructed.
        activity.finAppletContainer = AppletContainer(activity, info, finAppConfig)
        val page = PageView(activity, "pages/index/index", finAppConfig,
            AppConfig("applet1", "store1", "1.0.0", null), null, null, null, null, "applet1")

        page.pauseAllPages()

        // The shadow WebView records onPause, so the check reads the current page core's WebView
        // directly.
        assertTrue(shadowOf(page.currentPageCore.pageWebView).wasOnPauseCalled())
    }
}
