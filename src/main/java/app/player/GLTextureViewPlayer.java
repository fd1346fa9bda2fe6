/*
 * Connects a TextureView to the player it extends by posting its surface texture events as
 * messages. Availability, a size change, or binding a view whose texture already exists posts
 * message 105 with width, height and a new Surface around the texture; destruction posts 106. Each
 * callback is then passed on to userListener. That listener is taken at bind time from the
 * inherited listener field when that field implements the same interface. bindVideoView makes this
 * object the view's listener; a null or non-TextureView argument removes it and drops
 * userListener.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.camera.Sink;
import util.LogUtil;

public final class GLTextureViewPlayer extends RotatingSurfacePlayer
        implements TextureView.SurfaceTextureListener {
    public TextureView textureView;
    public TextureView.SurfaceTextureListener userListener;

    public GLTextureViewPlayer(Sink owner) {
        super("GLTextureViewPlayer", owner);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtil.infoFormatted(name, "onSurfaceTextureAvailable(%d, %d)", width, height);
        // Each call wraps the texture in a new Surface, which travels as the message object.
        Message message = Message.obtain(null, 105,
                width, height, new Surface(surface));
        postMessage(message);

        if (userListener != null) {
            userListener.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        LogUtil.infoFormatted(name, "onSurfaceTextureSizeChanged(%d, %d)", width, height);
        Message message = Message.obtain(null, 105,
                width, height, new Surface(surface));
        postMessage(message);

        if (userListener != null) {
            userListener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogUtil.info(name, "onSurfaceTextureDestroyed()");
        postWhat(106);

        // Returns userListener's answer when one is set, otherwise true, which tells the
        // TextureView it may release the SurfaceTexture after this call.
        return userListener == null || userListener.onSurfaceTextureDestroyed(surface);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (userListener != null) {
            userListener.onSurfaceTextureUpdated(surface);
        }
    }

    @Override
    public void registerCallbacks() {
        if (textureView != null) {
            // The texture is null until the view has created it. In that case nothing is posted
            // here, and onSurfaceTextureAvailable reports the texture later.
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            if (surfaceTexture != null) {
                Surface surface = new Surface(surfaceTexture);
                if (surface.isValid()) {
                    Message message = Message.obtain(null, 105,
                            textureView.getWidth(), textureView.getHeight(), surface);
                    postMessage(message);
                }
            }
        }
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

                // userListener stays null when listener does not implement the interface, since it
                // is null whenever no view is bound.
                if (listener instanceof TextureView.SurfaceTextureListener) {
                    this.userListener = (TextureView.SurfaceTextureListener) this.listener;
                }

                registerCallbacks();
            }
        } else {
            // Unbinding clears textureView and the listener links.
            if (textureView != null) {
                textureView.setSurfaceTextureListener(null);
                userListener = null;
                textureView = null;
            }
        }
    }
}
