package timeline;

import android.graphics.Canvas;

/**
 * Draws one item onto a canvas, its top left corner at left, top.
 */
public interface ItemRenderer {

    void drawItem(TimelineItem item, Canvas canvas, float left, float top, boolean fromWorkerThread);
}
