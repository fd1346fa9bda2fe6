/*
 * Embedded widget client that draws the video player and forwards touches to it, reaching the
 * player through the shared holder's page core. Each draw clears the canvas to transparent and
 * then asks the player to paint itself. Touches go to the player's controller. Layout refreshes
 * are dropped for 500 ms after a surface is created, timed from the stamp written in
 * onSurfaceCreated.
 */
package com.syvonix.lib.applet.page.embedded.video

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.media.video.player.VideoPlayer
import com.syvonix.lib.applet.media.video.VideoPlayerCore
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embedded.AbsEmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class VideoEmbeddedClient(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget,
    val videoEmbeddedClients: VideoClientsHolder
) : AbsEmbeddedWidgetClient(pageCore, params, widget), VideoPlayerCore.EmbeddedClient {
    /**
     * Stays zero until the first surface exists, so refreshes before that always pass the 500 ms
     * check.
     */
    private var surfaceCreatedAt: Long = 0L
    override fun refreshLayout() {
        // Skip layout refreshes right after the surface has been created
        if (System.currentTimeMillis() - surfaceCreatedAt > 500) {
            notifyLayoutChanged()
        }
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        surfaceCreatedAt = System.currentTimeMillis()
    }

    fun currentVideoPlayer(): VideoPlayer? {
        return videoEmbeddedClients.pageCore?.getVideoPlayer()
    }

    override fun onDraw(canvas: Canvas) {
        val videoPlayer = currentVideoPlayer() ?: return
        // Runs only when a player exists, so that player draws onto an empty canvas instead of
        // over the last frame.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        try {
            videoPlayer.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        FLog.d(TAG, "onTouchEvent event: $event")
        val videoPlayer = currentVideoPlayer()
        FLog.d(TAG, "onTouchEvent videoPlayer: $videoPlayer")
        // Returns false, leaving the event unconsumed, when there is no player or the player has
        // no controller.
        return videoPlayer?.controller?.dispatchTouchEvent(event) ?: false
    }

    companion object {
        private const val TAG = "VideoControllerEmbeddedClient"
    }

}
