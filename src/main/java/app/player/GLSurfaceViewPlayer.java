/*
 * Connects a SurfaceView to the player it extends by turning surface holder callbacks into
 * messages sent through postMessage and postWhat. A size change, or binding a view whose surface
 * is already valid, posts message 105 carrying width, height and the Surface; destruction posts
 * 106. bindVideoView adds this object as the holder callback, and a null or non-SurfaceView
 * argument removes it.
 */
package app.player;

import android.graphics.Rect;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.camera.Sink;
import util.LogUtil;

public final class GLSurfaceViewPlayer extends RotatingSurfacePlayer implements SurfaceHolder.Callback {
    public SurfaceView surfaceView;

    public GLSurfaceViewPlayer(Sink owner) {
        super("GLSurfaceViewPlayer", owner);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.info(name, "surfaceCreated()");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil.infoFormatted(name, "surfaceChanged(%d, %d)", width, height);
        Message message = Message.obtain(null, 105,
                width, height, holder.getSurface());
        postMessage(message);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.info(name, "surfaceDestroyed()");
        postWhat(106);
    }

    @Override
    public void registerCallbacks() {
        // Reports a surface that is already valid at bind time, so rendering need not wait for the
        // next surfaceChanged.
        if (surfaceView != null) {
            Surface surface = surfaceView.getHolder().getSurface();
            if (surface != null && surface.isValid()) {
                Rect rect = surfaceView.getHolder().getSurfaceFrame();
                Message message = Message.obtain(null, 105,
                        rect.width(), rect.height(), surface);
                postMessage(message);
            }
        }
    }

    @Override
    public void bindVideoView(View view) {
        if (view instanceof SurfaceView) {
            if (view != surfaceView) {
                // Rebinding first detaches the previous view through the null branch, so that view
                // stops calling back here.
                bindVideoView(null);
                this.surfaceView = (SurfaceView) view;
                surfaceView.getHolder().addCallback(this);
                registerCallbacks();
            }
        } else {
            if (surfaceView != null) {
                surfaceView.getHolder().removeCallback(this);
                surfaceView = null;
            }
        }
    }
}
