/*
 * Runs the service-start step when the state starts. It loads the app config from the launch
 * parameters and applies the screenshot and watermark settings from that config. It then runs the
 * shared launch setup and notifies the event listener. Afterwards, onCreate may build the
 * configured app.json handler by reflection and pass it the launch parameters.
 */
package com.syvonix.lib.applet.main.launch

import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import com.syvonix.lib.applet.interfaces.IFinWatermarkFactory
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.api.IAppJsonHandler
import com.syvonix.lib.applet.utils.LaunchUtils

internal class ServiceStartHandler(
    activity: FinAppHomeActivity,
    private val eventListener: OnEventListener,
    private val launchParams: String?
) : BaseStartupHandler(activity) {
    /**
     * The config is loaded before anything else because the screenshot, watermark and launch-setup
     * steps all read appConfig.
     */
    private fun startService() {
        delegateContainer.recordEventAnalysis("on_service_start", validEvent = false)
        appConfig.initConfig(activity, launchParams)
        applyScreenshotFlag()
        setupWatermark()
        LaunchUtils.setupLaunch(activity, stateStore, appConfig)
        eventListener.onServiceStart()
    }

    /**
     * FLAG_SECURE blocks screenshots and screen recording of the window, so it is set exactly when
     * enableScreenShot is false.
     */
    private fun applyScreenshotFlag() {
        if (appConfig.enableScreenShot) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun setupWatermark() {
        try {
            if (appConfig.enableWatermark) {
                // If no factory class name is configured, this return leaves setupWatermark and no
                // watermark is added.
                val watermarkFactoryClass = finAppConfig.watermarkFactoryClass ?: return
                // Any failure here is caught below and only printed, so the screen opens without a
                // watermark. This includes a missing class, a class without a no-arg constructor,
                // or one that is not an IFinWatermarkFactory.
                val factory =
                    Class.forName(watermarkFactoryClass).newInstance() as IFinWatermarkFactory
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                appletHome.watermarkView = factory.createWatermarkView(
                    activity,
                    params,
                    appInfo,
                    appConfig.watermarkExtra
                )
                appletHome.watermarkView?.let {
                    // A view that already carries layout params keeps them; otherwise it is added
                    // with full-size params.
                    if (it.layoutParams == null) {
                        rootView.addView(it, params)
                    } else {
                        rootView.addView(it)
                    }
                }
            } else {
                // When watermarks are disabled, any previous watermark view is detached from
                // rootView, but the field keeps its reference.
                appletHome.watermarkView?.let {
                    rootView.removeView(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        startService()
        try {
            // This return exits onCreate itself, after startService has already run.
            val appJsonHandlerClass = activity.appContext.finAppConfig.appJsonHandlerClass ?: return
            val appJsonHandler =
                Class.forName(appJsonHandlerClass).newInstance() as IAppJsonHandler
            // The handler is built even when launchParams is null or empty, but it is only called
            // when they are non-empty.
            if (!launchParams.isNullOrEmpty()) {
                appJsonHandler.onAppJsonInit(activity.mFinAppInfo, launchParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** The state manager's name for the service-start step. */
internal typealias ListenerStartupHandler = ServiceStartHandler
