/*
 * A started service with no binding: onStartCommand posts a single notification with the app's own
 * icon and label, then calls startForeground with it, and the companion's start and stop are the
 * entry points. Calling start again reruns onStartCommand, which reposts under the same id instead
 * of adding a notification.
 */
package com.syvonix.lib.applet.sdk.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

/**
 * Keeps the app in the foreground (with a notification) while an applet uses location in the
 * background; started and stopped by the location controller.
 */
class FinAppLocationForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 a notification must name an existing channel; creating one that already
        // exists keeps it, so doing this on each start is harmless.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Location", NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        val notification = builder
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText("正在使用位置信息")
            .build()
        // A service launched through startForegroundService must reach this call within a few
        // seconds, or the system stops the app.
        startForeground(NOTIFICATION_ID, notification)
        // If the process is killed, the system does not recreate the service; start must be called
        // again.
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "fin_applet_location"
        private const val NOTIFICATION_ID = 0x10c

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FinAppLocationForegroundService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, FinAppLocationForegroundService::class.java))
        }
    }
}
