/*
 * Shows an applet-level error and reports it. Building the object runs onCreate at once, from the
 * init block. onCreate picks a title and, on the UI thread, either shows a blocking dialog or
 * switches the loading page to its failure layout. It then reports the failure to the server
 * process and the event recorder. It also starts any matching local applet if the container was
 * not created, and pauses media. The dialog is kept across resumes and is released in onDestroy.
 */
package com.syvonix.lib.applet.main.status

import com.syvonix.lib.applet.main.invokeAidlServerApi
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.core.util.resolveTitle
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbstractFinAppState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.rest.model.ApiError
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class AppErrorHandler(
    activity: FinAppHomeActivity,
    private val error: Error,
    private val showAlert: Boolean
) : AbstractFinAppState(activity) {

    /**
     * These three properties are declared above the init block so they are already initialised
     * when onCreate runs. An initialiser placed after init would overwrite a dialog built
     * synchronously on the UI thread.
     */
    private var title: String? = null
    private var message: String? = null
    private var dialog: AlertDialog? = null

    init {
        onCreate()
    }

    /**
     * Null app fields are sent as empty strings, and the time is taken when the event is recorded.
     */
    private fun recordErrorEvent(detail: String?) {
        eventRecorder.insertEvent(
            appInfo.appId ?: "",
            appInfo.appVersion ?: "",
            appInfo.sequence,
            appInfo.isDalnoDex,
            appInfo.frameworkVersion ?: "",
            appInfo.groupId ?: "",
            appInfo.finStoreConfig.apiServer,
            detail ?: "",
            System.currentTimeMillis()
        )
    }

    /**
     * Only codes 12023 and 12024 map to fixed resource titles. Null means the caller falls back to
     * resolveTitle.
     */
    private fun getErrorTitle(errCode: Int): String? {
        return when (errCode) {
            12023 -> {
                activity.getString(R.string.fin_applet_error_code_download_framework_file_failed_title)
            }
            12024 -> {
                activity.getString(R.string.fin_applet_error_code_download_applet_file_failed_title)
            }
            else -> {
                null
            }
        }
    }

    private fun showDialog(title: String?, message: String?) {
        // Builds a new dialog and remembers which title and message it was built for, so later
        // calls can tell whether it must be rebuilt.
        val action = fun() {
            this.title = title
            this.message = message
            dialog = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(
                    R.string.fin_applet_confirm,
                    object : DialogInterface.OnClickListener {
                        @Instrumented
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            VdsAgent.onClick(this, dialog, which)
                            // The dialog cannot be cancelled, so confirming and reloading the
                            // applet is the only way to close it.
                            appletHome.reload()
                        }
                    }
                ).setCancelable(false)
                .create()
        }
        // Inside run, `this` is the current dialog. It is rebuilt only when there is none yet or
        // the stored title or message differ. For example, a second call with the same text just
        // shows the existing dialog again.
        dialog.run {
            if (this == null) {
                action()
            } else if (this@AppErrorHandler.title != title || this@AppErrorHandler.message != message) {
                dialog?.dismiss()
                action()
            }
            dialog?.apply {
                show()
                VdsAgent.showDialog(this)
            }
        }
    }

    private fun reportFailure(errCode: Int, detail: String?) {
        delegateContainer.recordEventAnalysis("failure", validEvent = false)
        // The server-side call receives the app id, the error code and the raw message without the
        // code suffix.
        activity.invokeAidlServerApi("onAppFailure") {
            reportAppFailure(appInfo.appId, errCode, detail)
        }
        recordErrorEvent(detail)
    }

    override fun onContainerResume() {
        super.onContainerResume()
        // A dialog that was hidden while the container was paused is shown again on resume.
        dialog?.apply {
            show()
            VdsAgent.showDialog(this)//AutoTrack-Instrumented
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The resource title wins. Otherwise resolveTitle gets error.title and a fallback that
        // yields ApiError's title for the code, or an empty string.
        val title = getErrorTitle(error.errCode) ?: resolveTitle(error.title) {
            ApiError.getTitleError(error.errCode)?.title ?: ""
        }
        val message = error.message
        activity.runOnUiThread {
            if (showAlert) {
                // The code is appended to the message; for example, message "timeout" with code 7
                // becomes "timeout(7)".
                showDialog(title, "$message(${error.errCode})")
            } else {
                loadingPage.loadingLayout.setVisibility(View.GONE)//AutoTrack-Instrumented
                VdsAgent.onSetViewVisibility(loadingPage.loadingLayout, View.GONE)
                capsuleView.setVisibleState(false, true)
                // When the title equals the bare message, an empty title is passed so the same
                // text is not shown twice.
                if (title != message) {
                    loadingPage.onLoadingFailure(title, "$message(${error.errCode})")
                } else {
                    loadingPage.onLoadingFailure("", "$message(${error.errCode})")
                }
                loadingPage.failureLayout.setVisibility(View.VISIBLE)//AutoTrack-Instrumented
                VdsAgent.onSetViewVisibility(loadingPage.failureLayout, View.VISIBLE)
                loadingPage.failureLayout.findViewById<TextView>(R.id.tvAppName)
                    ?.apply {
                        visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(this, View.VISIBLE)//AutoTrack-Instrumented
                        text = appInfo.appTitle ?: ""
                    }
            }
            // This report runs inside the UI-thread block, after the views change. If the handler
            // is built off the UI thread, the local-applet lookup and pauseMedia below may run
            // first.
            reportFailure(error.errCode, message)
        }
        appletManager.findLocalApplet(appInfo.appId, appInfo.appType).also {
            // A local applet is started only if one is found and the delegate container has not
            // been created.
            if (it != null && !delegateContainer.created) {
                stackManager.startLocalAppInfo(
                    appInfo,
                    it,
                    delegateContainer.finAppletEventCallback
                )
            }
        }
        appletHome.pauseMedia()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
    }

    companion object
}
