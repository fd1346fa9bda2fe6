package com.syvonix.lib.applet.media.video

import android.widget.FrameLayout
import com.syvonix.lib.applet.media.video.player.VideoPlayer
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.PlayerOptions
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.util.dp2pixels
import com.syvonix.lib.applet.util.getAppId
import com.syvonix.lib.applet.utils.MD5Utils
import org.json.JSONObject

/**
 * The layer of a page that holds its <video> players (native views over the page's web view, at
 * the place the page gives in page pixels). The page's insert/update/operate/removeVideoPlayer
 * calls come here with the player id and the raw JSON params. A same-layer player (sameLayer)
 * is kept laid out but invisible here: its X5 widget draws it into the page.
 */
class VideoPlayerContainer(private val pageCore: PageCore) : FrameLayout(pageCore.context) {

    private val players = HashMap<String, VideoPlayer>()

    private val appId: String get() = pageCore.context.getAppId()

    /** Whether the page of these players shows now (not hidden behind another page). */
    fun isPageVisible(): Boolean = pageCore.isShown

    fun insertVideoPlayer(playerId: String, params: String) {
        val options = parse(params) ?: return
        if (players.containsKey(playerId)) {
            updateVideoPlayer(playerId, params)
            return
        }
        val videoPlayer = VideoPlayer(context)
        if (options.sameLayer == true) {
            videoPlayer.visibility = INVISIBLE
        }
        players[playerId] = videoPlayer
        addView(videoPlayer, layoutParamsOf(options))
        val uniqueId = MD5Utils.getMD5String(pageCore.path + options.src)
        PlayerServiceManager.createPlayerContext(pageCore.activity, pageCore.pageCoreId, playerId,
            uniqueId, PlayerWindowManager.getIPlayerInPipMode()) { playerContext ->
            // The page may have removed the player while the service was being bound.
            if (players[playerId] !== videoPlayer) return@createPlayerContext
            playerContext.init(pageCore, videoPlayer, options)
            playerContext.computeUniqueId()
        }
    }

    fun updateVideoPlayer(playerId: String, params: String) {
        val options = parse(params) ?: return
        PlayerServiceManager.getPlayerContext(appId, pageCore.pageCoreId, playerId)
            ?.applyOptions(options) { }
    }

    /** play, pause, seek, stop, sendDanmu, playbackRate, requestFullScreen, … (a "type" field). */
    fun operateVideoPlayer(playerId: String, params: String) {
        val json = try {
            JSONObject(params)
        } catch (e: Exception) {
            FLog.e(TAG, "operateVideoPlayer: bad params $params")
            return
        }
        PlayerServiceManager.getPlayerContext(appId, pageCore.pageCoreId, playerId)?.handleMessage(json)
    }

    fun removeVideoPlayer(playerId: String, params: String) {
        val videoPlayer = players.remove(playerId) ?: return
        if (PlayerWindowManager.isInFullscreenMode(pageCore.pageCoreId, playerId)) {
            PlayerWindowManager.stopFullscreenMode(pageCore.activity)
        }
        val playerContext = PlayerServiceManager.getPlayerContext(appId, pageCore.pageCoreId, playerId)
        // A player in picture-in-picture goes on playing after its page removed it.
        if (playerContext?.isPipActive != true) {
            PlayerServiceManager.destroyPlayerContext(appId, pageCore.pageCoreId, playerId)
        }
        removeView(videoPlayer)
    }

    /** All players of the page go (the page closes). */
    fun removeAll() {
        players.keys.toList().forEach { removeVideoPlayer(it, "{}") }
    }

    private fun parse(params: String): PlayerOptions? = try {
        gSon.fromJson(params, PlayerOptions::class.java)
    } catch (e: Exception) {
        FLog.e(TAG, "bad video params $params")
        null
    }

    private fun layoutParamsOf(options: PlayerOptions): LayoutParams {
        val position = options.position
        return LayoutParams(
            position?.width?.dp2pixels(context) ?: LayoutParams.MATCH_PARENT,
            position?.height?.dp2pixels(context) ?: LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = position?.left?.dp2pixels(context) ?: 0
            topMargin = position?.top?.dp2pixels(context) ?: 0
        }
    }

    companion object {
        private const val TAG = "VideoPlayerContainer"
    }
}
