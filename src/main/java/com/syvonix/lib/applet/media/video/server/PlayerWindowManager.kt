package com.syvonix.lib.applet.media.video.server

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.video.PlayerWindow
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.media.video.player.VideoPlayer
import com.syvonix.lib.applet.util.getAppId
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Takes a video player out of its page into the screen's player window (a [PlayerWindow] layer
 * over the whole activity): full screen, or a small picture-in-picture window that stays while the
 * applet goes to other pages. The player gets a new [VideoPlayer] view there (its PlayerContext
 * attaches it and moves its cover views over) and goes back to its own view when the mode ends.
 * One player at a time is full screen, one at a time is in picture-in-picture.
 */
object PlayerWindowManager {

    /** Full-screen states given to [OnFullscreenStateCallback]. */
    const val STATE_EXIT = 0
    const val STATE_ENTER = 1

    /** Why the state changed: the player (page or controls) asked. */
    const val REASON_REQUEST = 0

    interface OnFullscreenStateCallback {
        fun onFullscreenStateChanged(state: Int, videoPlayer: VideoPlayer, playerId: String, isFullscreen: Boolean, reason: Int)
    }

    /** A player taken out of its page: its context, the view it came from and what to restore. */
    private class Entry(
        val activity: Activity,
        val context: PlayerContext,
        val pageId: Int,
        val playerId: String,
        val pageView: VideoPlayer,
        val windowView: VideoPlayer,
        val orientation: Int,
        val systemUiVisibility: Int
    )

    private var fullscreen: Entry? = null
    private var pip: Entry? = null
    private val fullscreenCallbacks = CopyOnWriteArrayList<OnFullscreenStateCallback>()

    fun registerOnFullscreenStateCallback(callback: OnFullscreenStateCallback) {
        if (!fullscreenCallbacks.contains(callback)) fullscreenCallbacks.add(callback)
    }

    fun unregisterOnFullscreenStateCallback(callback: OnFullscreenStateCallback) {
        fullscreenCallbacks.remove(callback)
    }

    /** The activity's player window, added over its content on first use (hidden while empty). */
    @JvmStatic
    fun obtainPlayerWindow(activity: Activity): PlayerWindow {
        activity.findViewById<View>(R.id.fin_applet_player_window)?.let { if (it is PlayerWindow) return it }
        val window = PlayerWindow(activity).apply {
            id = R.id.fin_applet_player_window
            visibility = View.GONE
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.addView(window, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return window
    }

    private fun takeOut(activity: Activity, pageId: Int, playerId: String, tag: String): Entry? {
        val context = PlayerServiceManager.getPlayerContext(activity.getAppId(), pageId, playerId) ?: return null
        val pageView = context.videoPlayer ?: return null
        val window = obtainPlayerWindow(activity)
        val windowView = VideoPlayer(activity).apply { this.tag = tag }
        return Entry(activity, context, pageId, playerId, pageView, windowView,
            activity.requestedOrientation, activity.window.decorView.systemUiVisibility).also {
            window.addView(windowView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            window.visibility = View.VISIBLE
            window.bringToFront()
            context.attachVideoPlayer(windowView)
        }
    }

    /** The player goes back to its page's view (when its page still shows it) and the window view goes. */
    private fun putBack(entry: Entry) {
        val context = entry.context
        if (context.videoPlayer == entry.windowView) {
            if (entry.pageView.parent != null) {
                context.attachVideoPlayer(entry.pageView)
            } else {
                entry.windowView.release()
                context.clearVideoPlayer()
            }
        }
        val window = obtainPlayerWindow(entry.activity)
        window.removeView(entry.windowView)
        if (window.childCount == 0) window.visibility = View.GONE
    }

    /**
     * Full screen for the player [playerId] of page [pageId]; [direction] 90 or -90 turns the screen
     * to landscape, 0 keeps it portrait, -1 leaves it as it is.
     */
    fun startFullscreenMode(activity: Activity, pageId: Int, playerId: String, direction: Int) {
        if (fullscreen != null) return
        val entry = takeOut(activity, pageId, playerId, "FullscreenPlayer") ?: return
        fullscreen = entry
        obtainPlayerWindow(activity).fullscreenPlayer = entry.windowView
        when (direction) {
            90 -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            -90 -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            0 -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        entry.windowView.controls.setFullscreen(true)
        notifyFullscreen(entry, entry.windowView, true, if (direction == 0) "vertical" else "horizontal")
    }

    fun stopFullscreenMode(activity: Activity) {
        val entry = fullscreen ?: return
        if (entry.activity != activity) return
        fullscreen = null
        obtainPlayerWindow(activity).fullscreenPlayer = null
        activity.requestedOrientation = entry.orientation
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = entry.systemUiVisibility
        putBack(entry)
        entry.pageView.controls.setFullscreen(false)
        notifyFullscreen(entry, entry.pageView, false, "vertical")
    }

    private fun notifyFullscreen(entry: Entry, view: VideoPlayer, isFullscreen: Boolean, direction: String) {
        val state = if (isFullscreen) STATE_ENTER else STATE_EXIT
        fullscreenCallbacks.forEach {
            it.onFullscreenStateChanged(state, view, entry.playerId, isFullscreen, REASON_REQUEST)
        }
        entry.context.pageCore?.notifySubscribeHandler("custom_event_onVideoEvent", JSONObject().apply {
            put("eventName", "onVideoFullScreenChange")
            put("videoPlayerId", entry.playerId)
            put("fullScreen", isFullscreen)
            put("direction", direction)
        }.toString())
    }

    fun isInFullscreenMode(): Boolean = fullscreen != null

    fun isInFullscreenMode(pageId: Int, playerId: String): Boolean =
        fullscreen?.let { it.pageId == pageId && it.playerId == playerId } ?: false

    /**
     * Picture-in-picture for the player [playerId] of page [pageId]: a small window in the lower
     * right corner over the applet's pages ([enable] false ends it).
     */
    fun startPipMode(activity: Activity, pageId: Int, playerId: String, enable: Boolean) {
        if (!enable) {
            stopPipMode(activity)
            return
        }
        if (pip != null || isInFullscreenMode(pageId, playerId)) return
        val entry = takeOut(activity, pageId, playerId, "PipPlayer") ?: return
        pip = entry
        entry.context.isPipActive = true
        val metrics = activity.resources.displayMetrics
        val width = metrics.widthPixels / 2
        val margin = (16 * metrics.density).toInt()
        entry.windowView.layoutParams = FrameLayout.LayoutParams(width, width * 9 / 16, Gravity.END or Gravity.BOTTOM).apply {
            setMargins(margin, margin, margin, margin * 4)
        }
        // Only the small window takes touches; the page under it stays usable.
        obtainPlayerWindow(activity).isClickable = false
    }

    /** The picture-in-picture player goes back to its page. */
    fun stopPipMode(activity: Activity) {
        val entry = pip ?: return
        if (entry.activity != activity) return
        pip = null
        entry.context.isPipActive = false
        putBack(entry)
    }

    /** The user closed the small window: playback stops there. */
    fun closePipMode(activity: Activity) {
        val entry = pip ?: return
        if (entry.activity != activity) return
        entry.context.pause()
        stopPipMode(activity)
    }

    fun hasPipPlayer(activity: Activity): Boolean = pip?.activity == activity

    /** The player in picture-in-picture now, if any. */
    fun getIPlayerInPipMode(): PlayerContext? = pip?.context
}
