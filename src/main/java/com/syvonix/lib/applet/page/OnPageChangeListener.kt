/*
 * Tracks which applet page is on screen by checking on every layout pass of the watched view and
 * reporting page hide and show events when that page changes. Each callback reads the current page
 * core from the applet container's page manager and compares it with previousPage by path and web
 * view id. On a change it records a hide for the old page, builds a referrer from the old page's
 * title and path, stores the new page, and records its show. Hide is always sent before show, and
 * both carry app info from the activity.
 */
package com.syvonix.lib.applet.page

import android.view.View
import com.syvonix.lib.applet.util.nullToZero
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo

class OnPageChangeListener(val activity: FinAppHomeActivity) : View.OnLayoutChangeListener {
    companion object {
        private const val TAG = "OnPageChangeListener"
    }

    // 前一个页面实例
    var previousPage: PageCore? = null

    /**
     * The layout bounds are ignored; this runs on every layout pass. For example, two passes on
     * the same page (same path, same viewId) record one show, because the second stops at
     * isSamePage.
     */
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        val pageManager = appletContainer.pageManager()
        val pageCore = pageManager?.getCurrentPageView()?.getCurrentPageCore()
        // With no current page, nothing is recorded and previousPage keeps its old value.
        if (pageCore == null) {
            FLog.d(TAG, "onLayoutChange pageCore is null")
            return
        }

        val pageId = pageCore.pageWebView.viewId
        val path = pageCore.path
        FLog.d(TAG, "onLayoutChange pageCore pageId : $pageId & pagePath : $path")

        // 刷新前后两个页面一样,需要过滤掉
        if (isSamePage(previousPage, pageCore)) {
            FLog.d(TAG, "onLayoutChange isSamePage")
            return
        }

        // When there is no previous page, such as the first page shown, the referrer keeps its
        // empty title and path.
        var referrer = PageReferrerInfo()
        previousPage?.let {
            // The way the new page was opened is stored on the old page as how it was closed.
            previousPage?.closeType = pageCore.openType
            referrer.title = it.pageView.getNavigationBarTitle(it.path)
            referrer.pagePath = it.path
            // The hide is recorded before previousPage is replaced, so the old page's event always
            // comes first.
            recordPageHide(it)
        }
        previousPage = pageCore
        pageCore.pageView?.referrer = referrer
        recordPageShow(pageCore)
    }

    /**
     * True only when both are non-null with equal path and web view id. Two nulls give false, and
     * one null gives false.
     */
    fun isSamePage(
        pageCoreA: PageCore?,
        pageCoreB: PageCore?
    ): Boolean {
        if (pageCoreA != null || pageCoreB != null) {
            if (pageCoreA == null) return false
            if (pageCoreB == null) return false
            if (pageCoreA.path != pageCoreB.path
                || pageCoreA.pageWebView.viewId != pageCoreB.pageWebView.viewId
            ) {
                return false
            }

            return true
        }

        return false
    }

    val appletContainer: AppletContainer
        get() {
            return activity.finAppletContainer
        }

    fun recordPageHide(pageCore: PageCore) {
        val pageId = pageCore.pageWebView.viewId
        val path = pageCore.path
        FLog.d(TAG, "onPageHide pageId : $pageId & pagePath : $path")
        // 上报事件
        pageCore.onPageHide()
        val appInfo = activity.mFinAppInfo
        // 采用秒为单位
        val duration = pageCore.showDuration / 1_000f
        val extInfo = ExtDataEventInfo.createExtInfo(pageCore = pageCore, event_duration = duration)
        // Null text fields of the app info are sent as empty strings, and the event time is the
        // current wall-clock time.
        eventRecorder.insertPageHideEvent(
            appInfo.appId ?: "",
            appInfo.appVersion ?: "",
            appInfo.sequence.nullToZero(),
            appInfo.isDalnoDex,
            appInfo.frameworkVersion ?: "",
            appInfo.groupId ?: "",
            appletContainer.getAppConfig().apiServer,
            "$pageId", "$path", System.currentTimeMillis(), extInfo
        )
    }

    fun recordPageShow(pageCore: PageCore) {
        val pageId = pageCore.pageWebView.viewId
        val path = pageCore.path
        FLog.d(TAG, "onPageShow pageId : $pageId & pagePath : $path")
        // 上报事件
        pageCore.onPageShow()
        val appInfo = activity.mFinAppInfo

        // The scene is an empty string when there are no start parameters.
        val extInfo =
            ExtDataEventInfo.createExtInfo(
                pageCore = pageCore,
                scene = appInfo.startParams?.scene ?: "",
                share_depth = appInfo.startParams?.shareDepth.nullToZero()
            )
        eventRecorder.insertPageShowEvent(
            appInfo.appId ?: "",
            appInfo.appVersion ?: "",
            appInfo.sequence.nullToZero(),
            appInfo.isDalnoDex,
            appInfo.frameworkVersion ?: "",
            appInfo.groupId ?: "",
            appletContainer.getAppConfig().apiServer,
            "$pageId", "$path", System.currentTimeMillis(), extInfo
        )
    }
}
