/*
 * Input sink for a SurfaceView. attachView registers this object as the view's holder callback and
 * touch listener, and touchInput as its key listener. surfaceChanged passes each usable size to
 * AcsInput and to updateViewport.
 */
package app.player;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cylara.acsdk.core.AcsInput;

public final class SurfaceViewInput extends InputBase
        implements SurfaceHolder.Callback {
    public SurfaceViewInput() {
        super("SurfaceViewInput");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Zero sizes, such as those from a view not yet laid out, are skipped.
        if (width > 0 && height > 0) {
            AcsInput.setViewSize(width, height);
            updateViewport(width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void attachView(View view) {
        if (view instanceof SurfaceView) {
            if (view != boundView) {
                attachView(null);
                boundView = view;
                ((SurfaceView) boundView).getHolder().addCallback(this);
                boundView.setOnKeyListener(touchInput);
                boundView.setOnTouchListener(this);
            }
            // Runs on every bind, even of the same view, to push the current size at once. The
            // holder argument is unused, so null is passed.
            surfaceChanged(null, 0, boundView.getWidth(), boundView.getHeight());
        } else {
            if (boundView != null) {
                ((SurfaceView) boundView).getHolder().removeCallback(this);
                boundView.setOnKeyListener(null);
                boundView.setOnTouchListener(null);
                boundView = null;
            }
        }
    }
}
