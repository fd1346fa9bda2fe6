/*
 * Embeds a native video player as a same-layer widget. On construction it parses "data" into
 * PlayerOptions and sends an "insertVideoPlayer" event. It registers a fullscreen callback
 * filtered by player id, then polls PlayerServiceManager every 20 ms until the player exists. Once
 * the player is found, it installs the holder's controller client as the player callback, either
 * now or when the holder reports one, and attaches the surface. Attaching needs both the player
 * and the surface, so it is tried after the player arrives and 1000 ms after the surface is
 * created. onDestroy releases the renderer, removes the holder, unregisters the callback and
 * clears the player callback.
 */
package com.syvonix.lib.applet.page.embedded.video

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.media.video.player.VideoPlayer
import com.syvonix.lib.applet.media.video.VideoPlayerCore
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager.OnFullscreenStateCallback
import com.syvonix.lib.applet.model.PlayerOptions
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient

class VideoPlayerEmbeddedClient(private val pageCore: PageCore,
                     private val params: Map<String, String>,
                     widget: IEmbeddedWidget,
                     private val videoEmbeddedClients: VideoClientsHolder
) : IEmbeddedWidgetClient {
    /**
     * These three fields are set asynchronously, so every reader checks isInitialized first.
     * videoPlayer is set by the polling loop or by the fullscreen callback.
     */
    private lateinit var videoPlayer: VideoPlayer
    private lateinit var onFullscreenStateCallback: OnFullscreenStateCallback
    private lateinit var surface: Surface

    init {
        initPlayer()
    }

    private val activity get() = pageCore.activity

    override fun onActive() {
        FLog.d(TAG, "onActive")
    }

    override fun onDeactive() {
        FLog.d(TAG, "onDeactive")
    }

    override fun onDestroy() {
        FLog.d(TAG, "onDestroy")
        // The renderer is released before the holder is removed and before the player callback is
        // cleared.
        getVideoPlayer()?.renderer?.release()
        val videoControllerManager = pageCore.embeddedManager.videoEmbeddedClientsManager
        // Clients are removed only if a player was ever obtained.
        getVideoPlayer()?.let { videoControllerManager.removeClients(it.playerId) }
        // The callback is only assigned when the data parses, so a client built without valid data
        // has nothing to unregister.
        if (::onFullscreenStateCallback.isInitialized) {
            PlayerWindowManager.unregisterOnFullscreenStateCallback(onFullscreenStateCallback)
        }
        // Passing null detaches the controller client that bindVideoController set as the player
        // callback.
        setVideoPlayerCallback(null)
    }

    override fun onRectChanged(rect: Rect?) {
        FLog.d(TAG, "onRectChanged $rect")
    }

    override fun onRequestRedraw() {
        FLog.d(TAG, "onRequestRedraw")
    }

    override fun onSurfaceCreated(surface: Surface?) {
        FLog.d(TAG, "onSurfaceCreated $surface")
        if (surface != null) {
            this.surface = surface
            // If the player has not been found by the time this runs, attachSurface returns early.
            // The polling loop then attaches the surface once it finds the player.
            pageCore.postDelayed({
                attachSurface()
            }, 1000)
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        FLog.d(TAG, "onSurfaceDestroyed $surface")
        // Releases the whole renderer rather than detaching only the given surface.
        getVideoPlayer()?.renderer?.release()
    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        FLog.d(TAG, "onTouchEvent $motionEvent")
        return false
    }

    override fun onVisibilityChanged(visible: Boolean) {
        FLog.d(TAG, "onVisibilityChanged $visible")
    }

    private fun attachSurface() {
        // Returns unless both the player and the surface have been set.
        if (!::videoPlayer.isInitialized) return
        if (!::surface.isInitialized) return
        videoPlayer.renderer.attachSurface(surface)
    }

    private fun initPlayer() {
        val dataStr = params["data"] ?: return
        if (dataStr.isBlank()) {
            return
        }

        // On a parse failure it prints the stack trace and returns. No event is sent, no callback
        // is registered and no polling starts.
        val playerOptions = try {
            gSon.fromJson(dataStr, PlayerOptions::class.java)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            null
        } ?: return
        val videoPlayerId = playerOptions.videoPlayerId
        val appId = pageCore.appConfig.appId
        activity.runOnUiThread {
            // sameLayer is set on the UI thread just before serialization, so the event always
            // carries it as true.
            playerOptions.sameLayer = true
            pageCore.sendEventToWebView(
                    pageCore.pageWebView,
                    "insertVideoPlayer",
                    gSon.toJson(playerOptions),
                    null
            )
        }

        onFullscreenStateCallback = object : OnFullscreenStateCallback {
            override fun onFullscreenStateChanged(state: Int, videoPlayer: VideoPlayer, playerId: String, isFullscreen: Boolean, reason: Int) {
                FLog.d(TAG, "onFullscreenStateChanged $state, $playerId, $isFullscreen, $reason")
                // PlayerWindowManager delivers changes for every player to all registered
                // callbacks, so events for other ids are ignored here.
                if (playerId != videoPlayerId) {
                    FLog.d(TAG, "onFullscreenStateChanged playerId dose not matched!")
                    return
                }
                // The player passed in here replaces the reference found by polling.
                this@VideoPlayerEmbeddedClient.videoPlayer = videoPlayer
                FLog.d(TAG, "onFullscreenStateChanged ${videoPlayer == PlayerWindowManager.obtainPlayerWindow(activity).fullscreenPlayer}")
                // The page and the current page's navigation bar are refreshed to match the new
                // fullscreen state.
                pageCore.setVideoEmbeddedFullScreen(isFullscreen)
                activity.currentPage?.also {
                    it.applyCurrentNavigationBarState()
                    it.refreshNavigationBar()
                }
            }
        }
        PlayerWindowManager.registerOnFullscreenStateCallback(onFullscreenStateCallback)

        // This local function reschedules itself every 20 ms for as long as the context or its
        // player is null. Once the player is found, it binds the controller and tries to attach
        // the surface.
        fun getVideoPlayer() {
            val videoPlayer = PlayerServiceManager.getPlayerContext(appId, pageCore.pageCoreId, videoPlayerId)?.videoPlayer
            FLog.d(TAG, "getVideoPlayer videoPlayer: $videoPlayer")
            if (videoPlayer == null) {
                pageCore.postDelayed({
                    getVideoPlayer()
                }, 20)
                return
            }
            this@VideoPlayerEmbeddedClient.videoPlayer = videoPlayer
            bindVideoController()
            attachSurface()
        }
        // Poll until the player context provides the video player
        getVideoPlayer()
    }

    /**
     * Returns null until a player has been found by polling or set by the fullscreen callback.
     */
    fun getVideoPlayer(): VideoPlayer? {
        if (::videoPlayer.isInitialized) {
            return videoPlayer
        }
        return null
    }

    private fun setVideoPlayerCallback(callback: VideoPlayerCore.EmbeddedClient?) {
        getVideoPlayer().also {
            FLog.d(TAG, "setVideoPlayerCallback videoPlayer: $it, $callback")
            it?.setCallback(callback)
        }
    }

    private fun bindVideoController() {
        // If the holder has no controller yet, a one-shot listener is installed. When the holder
        // calls onClientChanged, the listener clears itself and installs the controller as the
        // player callback.
        videoEmbeddedClients.client.also {
            FLog.d(TAG, "setVideoPlayerCallback videoControllerEmbeddedClient: $it")
            if (it == null) {
                videoEmbeddedClients.listener = (object : VideoClientsHolder.ClientChangeListener {
                    override fun onClientChanged(videoControllerEmbeddedClient: VideoEmbeddedClient) {
                        FLog.d(TAG, "setVideoPlayerCallback onVideoControllerEmbeddedClientAvailable: $videoControllerEmbeddedClient")
                        videoEmbeddedClients.listener = null
                        setVideoPlayerCallback(videoControllerEmbeddedClient)
                    }
                })
            } else {
                setVideoPlayerCallback(it)
            }
        }
    }

    companion object {
        private const val TAG = "VideoPlayerEmbeddedClient"
    }
}
