/*
 * Uses a SurfaceView's surface as decoder output and listens to its holder for surface lifecycle
 * events. bindVideoView moves the holder callback from the old view to the new one. Surface
 * creation and size changes lead to resets, and destruction posts 101 when no reset is pending.
 */
package app.player;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.camera.Sink;
import app.util.LogHelper;

import codec.VideoDecoderBase;

public final class SurfaceViewPlayer extends VideoDecoderBase implements SurfaceHolder.Callback {
    public SurfaceView surfaceView;

    public SurfaceViewPlayer(Sink component) {
        super("SurfaceViewPlayer", component);
    }

    @Override
    public void bindVideoView(View view) {
        if (view instanceof SurfaceView) {
            if (view != surfaceView) {
                // Recursing with null removes the callback from the previous view before the new
                // one is attached.
                bindVideoView(null);
                surfaceView = (SurfaceView) view;
                surfaceView.getHolder().addCallback(this);
                Surface surface = getSurface2();
                // If the new view's surface is already valid, a reset is requested right away.
                if (null != surface && surface.isValid()) {
                    requestReset();
                }
            }
        } else if (null != surfaceView) {
            surfaceView.getHolder().removeCallback(this);
            surfaceView = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogHelper.infoFormatted(name, "surfaceChanged(%d, %d)", width, height);
        requestReset();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogHelper.info(name, "surfaceCreated()");
        // The scheduled reset picks up the new surface through getSurface2.
        scheduleReset(true);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogHelper.info(name, "surfaceDestroyed(), resetCount:" + resetCount);
        // 101 is posted only when resetCount shows no reset is outstanding.
        if (resetCount <= 0) {
            postWhat(101);
        }
    }

    @Override
    public Surface getSurface2() {
        return null != surfaceView ? surfaceView.getHolder().getSurface() : null;
    }

}
