/*
 * Turns the applet loading page's attach, detach and failure-layout visibility changes into
 * overridable hooks on the host activity. On start it either waits for an AppConfig already
 * assigned to the field or requests one from the container and registers itself with the loader on
 * the main thread, and in both cases calls onAppConfigReady when the config finishes initializing.
 * Attaching the loading page reports loading start and installs a global layout listener.
 * Detaching reports success and removes that listener. Each layout pass compares the failure
 * layout's visibility with the last one seen and reports an error when it becomes visible.
 */
package com.syvonix.lib.applet.adaptive

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.loader.AppletLoadingListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageView
import com.syvonix.lib.applet.utils.ThreadUtils

open class MainAdaptive(activity: FinAppHomeActivity) : BaseAdaptive(activity),
    AppletLoadingListener,
    PageView.PageEventListener {

    /**
     * The cast throws ClassCastException if the host activity is not a FinAppHomeActivity.
     */
    override val activity: FinAppHomeActivity
        get() = getHostActivity() as FinAppHomeActivity
    /**
     * The page is fetched from the container on every access, not cached.
     */
    val loadingPage: IFinAppletLoadingPage get() = activity.finAppletContainer.getLoadingPage()
    lateinit var appConfig: AppConfig

    /**
     * Every access searches the view tree again.
     */
    val rootLayout: ViewGroup get() = activity.findViewById<RelativeLayout>(R.id.root)

    /**
     * The last failure-layout visibility seen by the layout listener. It is first set when the
     * page attaches, so the starting 0, which is View.VISIBLE, is overwritten before any
     * comparison.
     */
    private var failureVisibility = 0
    private var loadingVisibility = 0

    open fun onAppletLoadingError() {
        FLog.d("MainAdaptive", "onAppletLoadingError")
    }

    override fun onAppletLoadingFinish() {}

    open fun onAppletLoadingStart() {
        FLog.d("MainAdaptive", "onAppletLoadingStart")
    }

    open fun onAppletLoadingSuccess() {
        FLog.d("MainAdaptive", "onAppletLoadingSuccess")
    }

    override fun onPageShow(page: PageView) = Unit

    /**
     * Called with the initialized config on both paths of onStarted. The default does nothing.
     */
    open fun onAppConfigReady(appConfig: AppConfig) = Unit

    override fun onStarted() {
        // If appConfig was already assigned, this branch only waits for it to initialize, and no
        // loading listener is registered with the loader.
        if (::appConfig.isInitialized) {
            appConfig.addOnInitializeCallback(object : AppConfig.OnInitializeCallback {
                override fun onInitialize(config: AppConfig) {
                    appConfig = config
                    onAppConfigReady(config)
                }
            })
        } else {
            activity.finAppletContainer.requestAppConfig(object : AppletContainer.AppletLoadCallback {
                override fun onAppConfigLoaded(appConfig: AppConfig) {
                    // Posted to the main handler so the loader lookup and registration run on the
                    // main thread. A null loader means no listener is added.
                    ThreadUtils.getMainHandler().post {
                        activity.finAppletContainer.getAppletLoader()?.addLoadingListener(this@MainAdaptive)
                    }
                    appConfig.addOnInitializeCallback(object : AppConfig.OnInitializeCallback {
                        override fun onInitialize(config: AppConfig) {
                            // The qualified name is needed because the outer callback's parameter
                            // is also named appConfig.
                            this@MainAdaptive.appConfig = config
                            onAppConfigReady(config)
                        }
                    })
                }
            })
        }

        // The attach listener is added on every onStarted call.
        loadingPage.addOnAttachStateChangeListener(attachStateListener)
    }

    override fun onPageClose(page: PageView, topPage: PageView) = Unit

    override fun onPageNavigate(page: PageView, toUrl: String, fromUrl: String) = Unit

    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Records the current visibilities as the baseline before any layout pass runs.
            loadingVisibility = loadingPage.loadingLayout.visibility
            failureVisibility = loadingPage.failureLayout.visibility
            onAppletLoadingStart()
            // The layout listener goes on the attached view's observer, so it is removed from that
            // same observer on detach.
            v.viewTreeObserver?.also {
                it.addOnGlobalLayoutListener(failureLayoutListener)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Every detach reports success, including a detach after the failure layout was shown.
            onAppletLoadingSuccess()
            v.viewTreeObserver?.also {
                it.removeOnGlobalLayoutListener(failureLayoutListener)
            }
        }
    }

    private val failureLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // For example, GONE (8) recorded at attach and VISIBLE (0) seen now: the values
            // differ, so the error hook fires and 0 is stored. The next pass sees 0 again and does
            // nothing.
            val visibility = loadingPage.failureLayout.visibility
            // failureVisibility is updated on every change, so a later hide and
            // reshow is still seen as a change.
            if (visibility != failureVisibility) {
                if (visibility == View.VISIBLE) onAppletLoadingError()
                failureVisibility = visibility
            }
        }
    }
}
