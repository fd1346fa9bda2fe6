package bitmapcache;

import android.graphics.Canvas;
import android.text.TextPaint;

import danmaku.DrawTask;

/**
 * Measures and draws draw tasks; fromWorkerThread is true when drawing into an item's cache off
 * the UI thread.
 */
public abstract class DanmakuDrawer {

    /** Sets the task's paintWidth and paintHeight. */
    public abstract void measure(DrawTask drawTask, TextPaint paint, boolean fromWorkerThread);

    /** Draws the task with its top left corner at left, top. */
    public abstract void drawDanmaku(DrawTask drawTask, Canvas canvas, float left, float top, boolean fromWorkerThread, CanvasDisplayer.PaintConfig paintConfig);
}
