package com.syvonix.lib.applet.media.video.server

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

/**
 * The service the applets' video players live in (bound by PlayerServiceManager), so a player
 * can go on in the background with its media notification. Its players' managers age while no
 * page uses them and are released when too old.
 */
class PlayerService : Service() {

    private lateinit var binder: PlayerBinder
    private val handler = Handler(Looper.getMainLooper())

    private val ageTicker = object : Runnable {
        override fun run() {
            binder.tick()
            handler.postDelayed(this, PlayerBinder.AGE_CHANGE_PERIOD)
        }
    }

    override fun onCreate() {
        super.onCreate()
        binder = PlayerBinder(this)
        handler.postDelayed(ageTicker, PlayerBinder.AGE_CHANGE_PERIOD)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onDestroy() {
        handler.removeCallbacks(ageTicker)
        super.onDestroy()
    }
}
