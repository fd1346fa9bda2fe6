/*
 * Handles an error for a single page. A not-found title shows the page content as legal instead of
 * an error view, and any other error shows the error view with its code. In both cases the page is
 * then relaunched by path. There is no init block, so nothing happens until onCreate is called.
 */
package com.syvonix.lib.applet.main.status

import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.legality.UrlLegality
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbstractFinAppState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.view.webview.setLegality
import com.growingio.android.sdk.autoburry.VdsAgent

internal class PageErrorHandler(
    activity: FinAppHomeActivity,
    private val pageCore: PageCore,
    private val error: Error
) : AbstractFinAppState(activity) {

    /**
     * The web layout is shown and marked legal. Pull-to-refresh is disabled, the toast is hidden,
     * and pageCore decides whether it must relaunch.
     */
    private fun showPageContent() {
        pageCore.htmlWebLayout.setVisibility(View.VISIBLE) //AutoTrack-Instrumented
        VdsAgent.onSetViewVisibility(pageCore.htmlWebLayout, View.VISIBLE)
        setLegality(
            (pageCore.htmlWebLayout),
            UrlLegality.LEGAL
        )
        pageCore.disablePullDownRefresh()
        pageCore.toastView.hide()
        pageCore.relaunchIfNeeded()
    }

    private fun showErrorView() {
        // Code 12017 is the only error code that shows the retry control.
        if (error.errCode == 12017) {
            pageCore.errorView.setRetryVisible(true)
        } else {
            pageCore.errorView.setRetryVisible(false)
        }
        // The title carries the code in parentheses; for example, title "Error" with code 9
        // becomes "Error(9)".
        pageCore.errorView.setTitle("${error.title}(${error.errCode})")
        pageCore.errorView.setVisibility(View.VISIBLE) //AutoTrack-Instrumented
        VdsAgent.onSetViewVisibility(pageCore.errorView, View.VISIBLE)
    }

    override fun onCreate() {
        super.onCreate()
        // The match is by exact string against two localised resources, so a title in any other
        // wording falls to the error view.
        if (error.title == activity.getString(R.string.fin_applet_page_not_found) ||
            error.title == activity.getString(R.string.fin_applet_page_not_found_notice)) {
            showPageContent()
        } else {
            showErrorView()
        }
        // The relaunch runs after either branch.
        appletHome.relaunchPage(pageCore.path)
    }

    companion object
}
