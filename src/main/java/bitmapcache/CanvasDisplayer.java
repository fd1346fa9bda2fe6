package bitmapcache;

import android.graphics.Paint;
import android.text.TextPaint;

import danmaku.DrawTask;

/**
 * Drawing danmaku onto an Android canvas; PaintConfig holds the paints it draws with.
 */
public class CanvasDisplayer {

    /**
     * The paints items are drawn with: text (filled, with an outline under it while strokeWidth is
     * above 0), underline and border. The UI thread and the cache worker each have their own text
     * paint.
     */
    public static class PaintConfig {
        public float strokeWidth = 3.5f;
        public int strokeColor = 0xFF000000;
        /** Moves the outline by offsetX, offsetY, so it falls as a shadow. */
        public boolean offsetEnabled = false;
        public float offsetX = 0;
        public float offsetY = 0;
        public float underlineHeight = 4;
        /** TextDanmakuDrawer insets the text by 4 px when a border is drawn. */
        public float borderWidth = 4;

        public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        public final TextPaint workerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        public final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public TextPaint paintFor(boolean fromWorkerThread) {
            return fromWorkerThread ? workerPaint : paint;
        }

        /** Clears what the last item left on the thread's text paint. */
        public void preparePaints(boolean fromWorkerThread) {
            TextPaint p = paintFor(fromWorkerThread);
            p.setStyle(Paint.Style.FILL);
            p.setStrokeWidth(0);
            p.setAlpha(255);
        }

        public TextPaint getTextPaint(DrawTask drawTask, boolean fromWorkerThread) {
            TextPaint p = paintFor(fromWorkerThread);
            p.setTextSize(drawTask.textSize);
            p.setColor(drawTask.textColor);
            return p;
        }

        public boolean hasStroke(DrawTask drawTask) {
            return strokeWidth > 0 && drawTask.textColor != strokeColor;
        }

        /** Sets the paint for the outline pass (stroke true) or the text pass. */
        public void applyPaint(DrawTask drawTask, Paint paint, boolean stroke) {
            if (stroke) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                // The outline is as opaque as the text.
                paint.setAlpha(drawTask.textColor >>> 24);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(0);
                paint.setColor(drawTask.textColor);
            }
        }

        public Paint getUnderlinePaint(DrawTask drawTask) {
            underlinePaint.setColor(drawTask.underlineColor);
            underlinePaint.setStrokeWidth(underlineHeight);
            return underlinePaint;
        }

        public Paint getBorderPaint(DrawTask drawTask) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(drawTask.borderColor);
            return borderPaint;
        }
    }
}
