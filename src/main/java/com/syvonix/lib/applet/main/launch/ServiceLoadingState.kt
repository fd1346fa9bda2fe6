/*
 * Loads the applet's service layer and keeps retrying until the service reports ready or the timer
 * stops. loadService returns at once if the service is already ready; with the J2V8 engine it
 * prepares and loads the service exactly once. Otherwise it requires service.html in the applet
 * source path and starts a main-thread timer that reloads and loads the service on each tick until
 * it is ready. The timer's second callback reports error 13010 if the service still isn't ready.
 * loadingStarted stops a second timer from starting while one runs, and onDestroy shuts the timer
 * down.
 */
package com.syvonix.lib.applet.main.launch

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.util.getLocalizedString
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.TimerUtils
import java.io.File
import java.util.concurrent.ScheduledExecutorService

internal class ServiceLoadingState(
    activity: FinAppHomeActivity
) : BaseStartupHandler(activity) {

    /**
     * Holds the running retry timer so it can be replaced or shut down.
     */
    private var serviceTimer: ScheduledExecutorService? = null

    /**
     * True from the moment the timer starts until it either sees the service ready or finishes.
     */
    private var loadingStarted: Boolean = false

    /**
     * Re-read from the container on every access, not cached.
     */
    private val serviceController
        get() = appletContainer.appletServiceLoader()

    override fun onCreate() {
        super.onCreate()
        loadService()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending retries when the state is destroyed.
        serviceTimer?.shutdown()
    }

    private fun loadService() {
        if (serviceController.isReady()) {
            FLog.d(TAG, "loadService() isServiceReady")
            return
        }

        // A V8 engine has no service page to wait for, so service loading is handed straight to the
        // controller without the timer.
        if (appletContainer.useJ2V8Engine()) {
            delegateContainer.recordEventAnalysis("load_service_start", validEvent = false)
            serviceController.prepare()
            serviceController.load(appInfo.startParams)
            return
        }

        // 检测本地包中是否存在 service.html
        run {
            // Returns before loadingStarted is set, so a later call checks for the file again.
            val service = File(appConfig.getMiniAppSourcePath(activity), "service.html")
            if (!service.exists()) {
                FLog.d(TAG, "loadService() service.html not found")
                val errorMessage = activity.getLocalizedString(R.string.fin_applet_service_file_not_found)
                // Reported as error 13000 with the localized message.
                stackManager.onError(
                    Error(
                        13000, "",
                        errorMessage
                    ), false
                )
                return
            }
        }

        if (loadingStarted) {
            FLog.d(TAG, "loadService() service is loading")
            return
        }

        loadingStarted = true
        // Shuts down any earlier executor before its reference is overwritten.
        serviceTimer?.shutdown()
        serviceTimer = TimerUtils.timerScheduleExecutor(
            { period, executor ->
                FLog.d(TAG, "loadService() period count : $period, isServiceReady : ${serviceController.isReady()}")
                // Once ready, the tick clears the flag and stops its own executor, so the second
                // callback's error branch is skipped.
                if (serviceController.isReady()) {
                    loadingStarted = false
                    executor.shutdown()
                } else {
                    // Each not-ready tick records the start event, reloads the service and loads
                    // it again with the start params.
                    delegateContainer.recordEventAnalysis("load_service_start", validEvent = false)
                    serviceController.reload()
                    serviceController.load(appInfo.startParams)
                }
            }, {
                if (!serviceController.isReady()) {
                    val errorMessage = activity.getString(R.string.fin_applet_service_timeout)
                    stackManager.onError(
                        Error(
                            13010,
                            "",
                            errorMessage
                        ), false
                    )
                }
                // The flag is cleared whether or not the service became ready, so a later
                // loadService can start a fresh timer.
                loadingStarted = false
            }, 10L, 0L, 5000L, mainThread = true)
    }

    companion object {
        private const val TAG = "ServiceLoadingState"
    }

}
