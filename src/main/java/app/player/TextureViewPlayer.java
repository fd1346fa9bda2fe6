/*
 * Binds decoder output to a TextureView. Surface texture events trigger decoder resets through the
 * inherited scheduleReset, requestReset and resetCount. getSurface2 supplies a Surface built from
 * the view's current texture. Binding makes this object the view's listener and requests a reset
 * when the texture already yields a valid Surface; unbinding removes the listener.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.camera.Sink;
import codec.VideoDecoderBase;
import util.LogUtil;

/**
 * Renders decoded video to a TextureView.
 * It also forwards the view's surface texture callbacks to the owner when the owner listens for them.
 */
public final class TextureViewPlayer extends VideoDecoderBase implements
        TextureView.SurfaceTextureListener {
    public TextureView textureView;
    public TextureView.SurfaceTextureListener userListener;

    public TextureViewPlayer(Sink owner) {
        super("TextureViewPlayer", owner);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtil.infoFormatted(name, "onSurfaceTextureAvailable(%d, %d)", width, height);
        // A new texture leads to scheduleReset(true), while a size change only calls requestReset.
        scheduleReset(true);

        if (userListener != null) {
            userListener.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        LogUtil.infoFormatted(name, "onSurfaceTextureSizeChanged(%d, %d)", width, height);
        requestReset();

        if (userListener != null) {
            userListener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogUtil.info(name, "onSurfaceTextureDestroyed(), resetCount:" + resetCount);
        // While resetCount is above zero, destruction posts nothing; the log line records the
        // count either way.
        if (resetCount <= 0) {
            postWhat(101);
        }

        // Returns userListener's answer when one is set, otherwise true, letting the TextureView
        // release the SurfaceTexture after this call.
        return userListener == null || userListener.onSurfaceTextureDestroyed(surface);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (userListener != null) {
            userListener.onSurfaceTextureUpdated(surface);
        }
    }

    @Override
    public Surface getSurface2() {
        // Returns null when no view is bound or its texture does not exist yet; otherwise each
        // call returns a new Surface.
        Surface surface = null;
        if (textureView != null) {
            SurfaceTexture st = textureView.getSurfaceTexture();
            if (st != null) {
                surface = new Surface(st);
            }
        }
        return surface;
    }

    @Override
    public void bindVideoView(View view) {
        if (view instanceof TextureView) {
            if (view != textureView) {
                // Rebinding first unbinds the previous view through the null branch, which clears
                // its listener and userListener.
                bindVideoView(null);
                this.textureView = (TextureView) view;
                textureView.setSurfaceTextureListener(this);

                if (listener instanceof TextureView.SurfaceTextureListener) {
                    userListener = (TextureView.SurfaceTextureListener) listener;
                }

                Surface surface = getSurface2();
                // When the texture already exists at bind time, the reset is requested now rather
                // than waiting for a texture callback.
                if (surface != null && surface.isValid()) {
                    requestReset();
                }
            }
        } else {
            // Unbinding clears textureView along with the listener links.
            if (textureView != null) {
                textureView.setSurfaceTextureListener(null);
                userListener = null;
                textureView = null;
            }
        }
    }
}
