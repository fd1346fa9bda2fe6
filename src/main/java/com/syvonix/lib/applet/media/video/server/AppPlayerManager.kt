/*
 * Keeps the media players of one app, hands them out by page and player id, and drives one
 * foreground notification with a play/pause button for whichever player is currently shown.
 * Players are created lazily in getIPlayer and dropped in removeIPlayer or when the age counter
 * reaches 15; in both cases the manager removes itself from PlayerBinder. showNotify builds the
 * notification, puts the service in the foreground and registers the broadcast receiver,
 * updateNotify refreshes the button for that same player, and hideNotify undoes both. Button taps
 * come back as broadcasts that the receiver routes to the shown player.
 */
package com.syvonix.lib.applet.media.video.server

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.video.IPlayer
import com.growingio.android.sdk.autoburry.VdsAgent

import java.util.LinkedList

class AppPlayerManager(private val binder: PlayerBinder, private val appId: String) {

    companion object {
        private const val TAG = "AppPlayerManager"

        private const val ACTION_REMOTE_CONTROL = "com.syvonix.lib.applet.media.video.remote.ACTION_REMOTE_CONTROL"
        private const val KEY_CODE = "com.syvonix.lib.applet.media.video.remote.ACTION_REMOTE_CONTROL"

        private const val CODE_PAUSE = 1
        private const val CODE_PLAY = 2
    }

    /**
     * Players of this app, found by a linear scan on pageId and playerId; when removeIPlayer
     * empties it, the manager unregisters itself.
     */
    private val players = LinkedList<IPlayer>()

    private val service: PlayerService = binder.service

    private val notificationChannelId: String = "Media"
    private val notificationChannelName: String = "Media"

    /**
     * Both intents share one action and differ only in the extra, which the receiver switches on.
     */
    private val pauseIt = Intent(ACTION_REMOTE_CONTROL).putExtra(KEY_CODE, CODE_PAUSE)
    private val playIt = Intent(ACTION_REMOTE_CONTROL).putExtra(KEY_CODE, CODE_PLAY)
    /**
     * Request codes 100 and 101 keep these as two PendingIntents: PendingIntent matching ignores
     * extras, so with one shared code FLAG_UPDATE_CURRENT would overwrite the first extra with the
     * second; FLAG_IMMUTABLE exists only from API 23.
     */
    private val pendingPauseIt: PendingIntent = run {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        VdsAgent.onPendingIntentGetBroadcastBefore(service, 100, pauseIt, flags)
        val broadcast = PendingIntent.getBroadcast(service, 100, pauseIt, flags)
        VdsAgent.onPendingIntentGetBroadcastAfter(service, 100, pauseIt, flags, broadcast)
        broadcast
    }
    private val pendingPlayIt: PendingIntent = run {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        VdsAgent.onPendingIntentGetBroadcastBefore(service, 101, playIt, flags)
        val broadcast = PendingIntent.getBroadcast(service, 101, playIt, flags)
        VdsAgent.onPendingIntentGetBroadcastAfter(service, 101, playIt, flags, broadcast)
        broadcast
    }
    private val actionPause = Notification.Action(R.drawable.fin_ic_pause, "Pause", pendingPauseIt)
    private val actionPlay = Notification.Action(R.drawable.fin_ic_play, "Play", pendingPlayIt)
    /**
     * A single RemoteViews is reused by every showNotify and updateNotify call, so a title or
     * cover set earlier stays until it is replaced.
     */
    private val remoteControlView = RemoteViews(service.packageName, R.layout.fin_applet_video_notification)

    /**
     * Set by showNotify and cleared by hideNotify; updateNotify does nothing while it is null.
     */
    private var notifyBuilder: Notification.Builder? = null

    /**
     * The player that owns the notification; receiver commands and notification updates reach only
     * this one.
     */
    private var showingPlayer: MediaPlayerProxy? = null

    private val remoteReceiver = object : BroadcastReceiver() {
        // Guards against registering twice and against unregistering a receiver that is not
        // registered, which Context.unregisterReceiver rejects with an exception.
        private var subscribed = false

        override fun onReceive(context: Context?, intent: Intent?) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            context ?: return
            // Broadcasts that arrive after hideNotify are dropped because no player is shown.
            val proxy = showingPlayer ?: return
            intent ?: return

            when (intent.action) {
                ACTION_REMOTE_CONTROL -> {
                    Log.v(TAG, "onReceive CODE=${intent.getIntExtra(KEY_CODE, 0)}")

                    // A missing extra reads as 0, which matches neither code and is ignored.
                    when (intent.getIntExtra(KEY_CODE, 0)) {
                        CODE_PAUSE -> {
                            proxy.pause()
                        }
                        CODE_PLAY -> {
                            proxy.run {
                                // In state 6 the player is restarted instead of resumed
                                if (state == 6) {
                                    restart()
                                } else {
                                    start()
                                }
                            }
                        }
                    }
                }
            }
        }

        fun subscribeRemoteControl() {
            if (subscribed) return
            service.registerReceiver(this, IntentFilter(ACTION_REMOTE_CONTROL))
            subscribed = true
        }

        fun unsubscribeRemoteControl() {
            if (!subscribed) return
            service.unregisterReceiver(this)
            subscribed = false
        }
    }

    /**
     * Raised by each tick and lowered by ageDecrease; if ticks arrive every 15000 ms, 15 ticks
     * with no decrease release everything after 225 s.
     */
    @Volatile
    private var age = 0

    fun ageDecrease() {
        age--
    }

    fun ageIncrease() {
        age++
        if (age >= 15) {
            // A copy is iterated, so any change to players made while releasing, for example
            // through removeIPlayer, cannot disturb the loop.
            players.toList().forEach {
                it.release()
            }
            players.clear()
            binder.releaseAppPlayerManager(appId)
        }
    }

    fun getContext(): Context {
        return service
    }

    fun getIPlayer(pageId: Int, playerId: String): IPlayer {
        // The key is the pair, so the same playerId on another page gets its own proxy.
        var iPlayer = players.find { it.pageId == pageId && it.playerId == playerId }
        if (iPlayer == null) {
            iPlayer = MediaPlayerProxy(pageId, playerId, this)
            players.add(iPlayer)
        }
        return iPlayer
    }

    fun hideNotify(proxy: MediaPlayerProxy) {
        // Only the player that owns the notification may hide it.
        if (proxy != showingPlayer) return
        // Passing true also removes the notification when leaving the foreground state.
        service.stopForeground(true)
        remoteReceiver.unsubscribeRemoteControl()
        notifyBuilder = null
        showingPlayer = null
    }

    fun isPlayerShowing(iPlayer: IPlayer): Boolean {
        return showingPlayer != null && showingPlayer == iPlayer
    }

    fun removeIPlayer(player: IPlayer) {
        players.remove(player)
        if (players.isEmpty()) {
            binder.releaseAppPlayerManager(appId)
        }
    }

    fun showNotify(proxy: MediaPlayerProxy, title: String?, cover: Bitmap?) {
        // Set first so the receiver targets this proxy; a call with another proxy takes the
        // notification over.
        showingPlayer = proxy
        val icon = service.packageManager.getApplicationInfo(service.packageName, 0).icon
        val title_ = title ?: "No title"
        // With no cover, the app icon resource is decoded and used instead.
        val cover_ = cover ?: BitmapFactory.decodeResource(service.resources, icon)
        val builder: Notification.Builder

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on each call on API 26+, and creating the same id again is
            // allowed; the channel-id builder needs it to exist.
            val notificationChannel = NotificationChannel(notificationChannelId, notificationChannelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(notificationChannel)
            builder = Notification.Builder(service, notificationChannelId)
        } else {
            builder = Notification.Builder(service)
        }

        builder.setSmallIcon(icon)
        remoteControlView.setTextViewText(R.id.fin_applet_video_title, title_)
        remoteControlView.setImageViewBitmap(R.id.fin_applet_video_cover, cover_)
        updateRemoteControlView(proxy)
        // From API 24 the custom view is wrapped in the system decoration; on older versions it
        // forms the whole content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setStyle(Notification.DecoratedCustomViewStyle())
            builder.setCustomContentView(remoteControlView)
        } else {
            builder.setContent(remoteControlView)
        }
        notifyBuilder = builder

        val notify = builder.build()
        // Using appId.hashCode() as the id gives each app one notification slot, so later posts
        // replace it instead of adding another.
        service.startForeground(appId.hashCode(), notify)
        // The subscribed flag keeps repeated showNotify calls from registering the receiver twice.
        remoteReceiver.subscribeRemoteControl()
    }

    /**
     * @param proxy 更新Notify并不会显示Notify
     */
    fun updateNotify(proxy: MediaPlayerProxy) {
        if (proxy != showingPlayer) return

        // A builder exists only between showNotify and hideNotify.
        val builder = notifyBuilder ?: return
        updateRemoteControlView(proxy)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(remoteControlView)
            builder.setStyle(Notification.DecoratedCustomViewStyle())
        } else {
            builder.setContent(remoteControlView)
        }

        val notify = builder.build()
        // Posting under the same id replaces the notification currently shown.
        service.startForeground(appId.hashCode(), notify)
    }

    private fun updateRemoteControlView(proxy: MediaPlayerProxy) {
        // Player state codes: 4 shows the pause button, 3/5/6/7 show the play button
        when (proxy.state) {
            // A tap on the pause image sends CODE_PAUSE to remoteReceiver, which calls
            // proxy.pause(); states not listed keep the previous image and click target.
            4 -> {
                remoteControlView.setImageViewResource(R.id.fin_applet_video_action_btn, R.drawable.fin_ic_pause)
                remoteControlView.setOnClickPendingIntent(R.id.fin_applet_video_action_btn, pendingPauseIt)
            }
            3, 5, 6, 7 -> {
                remoteControlView.setImageViewResource(R.id.fin_applet_video_action_btn, R.drawable.fin_ic_play)
                remoteControlView.setOnClickPendingIntent(R.id.fin_applet_video_action_btn, pendingPlayIt)
            }
        }
    }
}
