/*
 * Locks a canvas and posts it back through the SurfaceHolder when one is assigned, otherwise
 * directly on the wrapped Surface.
 */
package w9;

import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;

public class CanvasSurface {
    public Surface surface;
    public SurfaceHolder holder;

    public CanvasSurface(Surface surface) {
        this.surface = surface;
    }

    public Canvas lockCanvas() {
        return holder != null ? holder.lockCanvas() : surface.lockCanvas(null);
    }

    public void unlockCanvas(Canvas canvas) {
        // Posting is skipped once the surface has become invalid.
        if (!surface.isValid()) return;
        if (holder != null)
            holder.unlockCanvasAndPost(canvas);
        else
            surface.unlockCanvasAndPost(canvas);
    }
}
