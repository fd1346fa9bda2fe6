package com.syvonix.lib.applet.model

import android.view.SurfaceView

/**
 * A WebRTC video that the native WebRTC handler (registered with EventHelper) answers for the
 * page's insertWebRTCVideo / updateWebRTCVideo: the view the stream is drawn into, and the
 * params of the page's component (its place in the page, in dp; none = the whole container).
 */
class WebRTCVideo(
    val params: Params,
    val surfaceView: SurfaceView
) {
    class Params(
        val position: Position? = null
    )

    /** Place and size of the video in the page, in dp. */
    class Position(
        val left: Float,
        val top: Float,
        val width: Float,
        val height: Float
    )
}
