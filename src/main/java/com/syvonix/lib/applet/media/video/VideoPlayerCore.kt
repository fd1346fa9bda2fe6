package com.syvonix.lib.applet.media.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/**
 * The picture of a video player (VideoPlayer.renderer): a TextureView whose surface the player
 * service draws the video into, scaled by the <video>'s objectFit ("contain", "fill", "cover").
 * A same-layer player (X5 embedded widget) draws into the widget's surface instead
 * ([attachSurface]), and its widget client is told when to lay out again ([EmbeddedClient]).
 */
class VideoPlayerCore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs), TextureView.SurfaceTextureListener {

    /** The same-layer widget client that shows this player. */
    interface EmbeddedClient {
        fun refreshLayout()
    }

    var embeddedClient: EmbeddedClient? = null

    private var objectFit = "contain"
    private var videoWidth = 0
    private var videoHeight = 0
    private var ownSurface: Surface? = null
    private var attachedSurface: Surface? = null
    private var pendingRequest: ((Surface) -> Unit)? = null

    init {
        surfaceTextureListener = this
    }

    /** The surface the video goes to now: the widget's when attached, else this view's own. */
    val surface: Surface?
        get() {
            // After a release while the view stays on screen, the texture is still there: a new
            // surface is made on it.
            if (ownSurface == null && isAvailable) {
                surfaceTexture?.let { ownSurface = Surface(it) }
            }
            return attachedSurface ?: ownSurface
        }

    /** Gives [onSurface] the surface to draw into, now when there is one, else once there is. */
    fun requestSurface(onSurface: (Surface) -> Unit) {
        val current = surface
        if (current != null && current.isValid) {
            pendingRequest = null
            onSurface(current)
        } else {
            pendingRequest = onSurface
        }
    }

    /** A same-layer player draws into the surface the X5 widget gives. */
    fun attachSurface(surface: Surface) {
        attachedSurface = surface
        deliverSurface()
    }

    private fun deliverSurface() {
        val request = pendingRequest ?: return
        val current = surface ?: return
        pendingRequest = null
        request(current)
    }

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        applyTransform()
    }

    fun setObjectFitMode(mode: String?) {
        objectFit = mode ?: "contain"
        applyTransform()
    }

    /** The frame shown now, or null when nothing was drawn yet. */
    fun getFrame(): Bitmap? = if (isAvailable) bitmap else null

    /** Drops the surfaces; the player service then has none from this view. */
    fun release() {
        attachedSurface = null
        pendingRequest = null
        ownSurface?.release()
        ownSurface = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyTransform()
    }

    private fun applyTransform() {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        if (viewWidth <= 0f || viewHeight <= 0f || videoWidth <= 0 || videoHeight <= 0) {
            setTransform(null)
            return
        }
        // The texture is stretched to the view; these factors give it back the video's aspect.
        val scaleX: Float
        val scaleY: Float
        val viewRatio = viewWidth / viewHeight
        val videoRatio = videoWidth.toFloat() / videoHeight
        when (objectFit) {
            "fill" -> {
                scaleX = 1f
                scaleY = 1f
            }
            "cover" -> if (videoRatio > viewRatio) {
                scaleX = videoRatio / viewRatio
                scaleY = 1f
            } else {
                scaleX = 1f
                scaleY = viewRatio / videoRatio
            }
            else -> if (videoRatio > viewRatio) {
                scaleX = 1f
                scaleY = viewRatio / videoRatio
            } else {
                scaleX = videoRatio / viewRatio
                scaleY = 1f
            }
        }
        setTransform(Matrix().apply { setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f) })
        embeddedClient?.refreshLayout()
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        ownSurface = Surface(texture)
        deliverSurface()
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        applyTransform()
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        ownSurface?.release()
        ownSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        embeddedClient?.refreshLayout()
    }
}
