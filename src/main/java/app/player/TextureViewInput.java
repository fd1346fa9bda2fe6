/*
 * Input sink for a TextureView. attachView makes this object the view's touch listener and
 * touchInput its key listener, then reports the view's current size to AcsInput and updateViewport
 * through onSurfaceTextureSizeChanged. attachView does not register this object as the view's
 * surface texture listener, and the remaining callbacks do nothing.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import com.cylara.acsdk.core.AcsInput;

public final class TextureViewInput extends InputBase
        implements TextureView.SurfaceTextureListener {
    public TextureViewInput() {
        super("TextureViewInput");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Zero sizes, such as those from a view not yet laid out, are skipped.
        if (width > 0 && height > 0) {
            AcsInput.setViewSize(width, height);
            updateViewport(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void attachView(View view) {
        if (view instanceof TextureView) {
            if (view != boundView) {
                attachView(null);
                boundView = view;
                boundView.setOnKeyListener(touchInput);
                boundView.setOnTouchListener(this);
            }
            // Runs on every bind, even of the same view, to push the current size at once. The
            // surface argument is unused, so null is passed.
            onSurfaceTextureSizeChanged(null, boundView.getWidth(), boundView.getHeight());
        } else {
            if (boundView != null) {
                boundView.setOnKeyListener(null);
                boundView.setOnTouchListener(null);
                boundView = null;
            }
        }
    }
}
