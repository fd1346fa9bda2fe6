/*
 * Shows a floating download window by binding a service while downloads run, and unbinds it when
 * they stop. initDownloadWindow runs on the Application and builds one ServiceBinder. That binder
 * is driven from three places: EventBus events that bind it, a download broadcast receiver that
 * refreshes the window and may unbind it, and a configuration-change receiver that rebinds it.
 * Callbacks from the service's own listener unbind it when the window closes, or when the float is
 * clicked with nothing running. Every bind is gated on overlay permission, and each call to
 * initDownloadWindow registers another full set of subscribers and receivers.
 */
package com.dalsalor.yiyuan.main.download

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log
import app.model.DownloadHolder
import events.DownloadWindowEvent
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.download.service.DownloadWindowService
import broadcast.ReceiverHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object DownloadWindowHelper {
    /**
     * Resolves to this object's class name, and ServiceBinder uses it for every log line.
     */
    private val TAG: String = javaClass.simpleName

    fun Application.initDownloadWindow() {
        val application = this
        // the listener is created before the binder it acts on
        var serviceBinderRef: ServiceBinder? = null
        val listener = object : DownloadWindowService.WindowListener {
            override fun onFloatClicked() {
                if (!hasDownloadingTask(application)) {
                    // Non-null here because the reference is assigned right after ServiceBinder is
                    // built, before any bind can deliver callbacks.
                    serviceBinderRef!!.unbind()
                }
            }

            override fun onWindowClosed() {
                serviceBinderRef!!.unbind()
            }
        }

        val serviceBinder = ServiceBinder(application, listener)
        serviceBinderRef = serviceBinder

        // Anonymous subscriber with both handlers on the main thread. The shown code never
        // unregisters it.
        EventBus.getDefault().register(object : Any() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: DownloadHolder) {
                if (hasOverlayPermission(application)) {
                    val status = event.download.status
                    // download states that bring up the floating window
                    val shouldBind = status == 0 ||
                            status == 5 ||
                            status == 7 ||
                            status == 14

                    // For example, a status-5 event binds the window, while a status-1 event
                    // changes nothing. A repeated bind is ignored by ServiceBinder's guards.
                    if (shouldBind) {
                        serviceBinder.bind()
                    }
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: DownloadWindowEvent) {
                // This event only binds when some task is already running.
                if (hasOverlayPermission(application) && hasDownloadingTask(application)) {
                    serviceBinder.bind()
                }
            }
        })

        object : DownloadBroadcastReceiver(application) {
            override fun onReceiveDownloader(downloadTask: DownloadEntity) {
                updateService()
            }

            override fun onReceiveDeleteTask(taskId: Int, url: String) {
                updateService()
            }

            private fun updateService() {
                val windowBinder = serviceBinder.binder
                // Null while the service is not connected, so no refresh happens then.
                windowBinder?.refreshWindow()

                // Elvis binds tighter than &&, so a null resumeStatus counts as false. The window
                // is unbound only when the app is resumed and no task has status 1.
                if (BTApp.getInstances().resumeStatus.value ?: false &&
                    !hasDownloadingTask(application)
                ) {
                    serviceBinder.unbind()
                }
            }
        }.registerReceiver()

        ReceiverHelper.registerReceiver(application, object : BroadcastReceiver() {
            // Seeded at registration so the first configuration change can be compared against it.
            private var lastOrientation = application.resources.configuration.orientation

            override fun onReceive(context: Context?, intent: Intent?) {
                val newOrientation = application.resources.configuration.orientation
                // ACTION_CONFIGURATION_CHANGED fires for any configuration change, but only an
                // orientation change acts here.
                if (lastOrientation != newOrientation) {
                    lastOrientation = newOrientation
                    if (hasOverlayPermission(application) && hasDownloadingTask(application)) {
                        // rebind returns early when not bound, so an orientation change never
                        // starts the window and only reconnects an existing one.
                        serviceBinder.rebind()
                    }
                }
            }
        }, IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED))
    }

    private fun hasDownloadingTask(context: Context): Boolean {
        // status 1 marks a running download
        return DownloadEntityManager.getInstance(context).tasks
            .any { it.status == 1 }
    }

    /**
     * Tracks one connection to DownloadWindowService. It attaches the listener on connect and
     * detaches it in clear.
     */
    class ServiceBinder(
        private val context: Context,
        private val listener: DownloadWindowService.WindowListener
    ) : ServiceConnection {
        var binder: DownloadWindowService.WindowBinder? = null
            private set
        /**
         * True from bindService until onServiceConnected, which stops duplicate bind requests in
         * that gap.
         */
        private var binding = false
        private var bound = false

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.d(TAG, "onServiceConnected: ")
            bound = true
            binding = false
            // If the service returns another IBinder type, this cast throws.
            binder = service as DownloadWindowService.WindowBinder
            binder?.addListener(listener)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Runs clear without unbindService, because the system dropped the connection.
            clear()
        }

        fun clear() {
            Log.d(TAG, "onUnbind: ")
            bound = false
            binder?.removeListener(listener)
            binder = null
        }

        fun bind() {
            if (!bound && !binding) {
                binding = true
                Log.d(TAG, "bindService: ")
                context.bindService(createServiceIntent(context), this, Context.BIND_AUTO_CREATE)
            }
        }

        fun unbind() {
            // Ignored until onServiceConnected has set bound, including while a bind is still
            // pending.
            if (!bound) return
            try {
                Log.d(TAG, "unBindService: ")
                context.unbindService(this)
            } catch (e: Exception) {
                // A failed unbindService is only printed, and clear still resets the state.
                e.printStackTrace()
            }
            clear()
        }

        fun rebind() {
            if (!bound) return
            // unbind clears bound first, so bind's guard lets the new bindService through.
            unbind()
            bind()
        }
    }

    private fun createServiceIntent(context: Context): Intent {
        return Intent(context, DownloadWindowService::class.java)
    }

    fun hasOverlayPermission(context: Context): Boolean {
        // Below API 23 the overlay permission needs no runtime check, so this returns true. From
        // API 23 on, Settings.canDrawOverlays decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || 
               android.provider.Settings.canDrawOverlays(context)
    }
}
