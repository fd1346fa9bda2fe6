/*
 * Measures and paints plain-text danmaku onto a Canvas. measure sets paintWidth to the widest line
 * (or the whole text) and paintHeight to line count times one font line height, taken from a
 * static cache keyed by text size. drawDanmaku lays text out from those measures: it insets by
 * padding, and by 4 px more when a border is set, draws an optional stroke pass and then the fill
 * pass per line, and finally draws the underline and border over the measured box. All paint setup
 * comes from the PaintConfig passed in.
 */
package bitmapcache;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

import danmaku.DrawTask;
import danmaku.SpecialDrawTask;

public class TextDanmakuDrawer extends DanmakuDrawer {
    /**
     * Maps text size to font line height (descent minus ascent plus leading); shared by all
     * instances and filled on the first use of each size.
     */
    public static final Map<Float, Float> textSizeCache = new HashMap<Float, Float>();

    public void drawTextAlpha(DrawTask drawTask, String line, Canvas canvas, float left, float top, TextPaint paint, boolean leave) {
        // drawDanmaku passes fromWorkerThread as leave, so on that pass a SpecialDrawTask is drawn
        // at alpha 255 whatever alpha applyPaint set.
        if (leave && (drawTask instanceof SpecialDrawTask))
            paint.setAlpha(255);
        // A null line means the task has no split lines, so its whole text is drawn.
        if (line != null)
            canvas.drawText(line, left, top, paint);
        else
            canvas.drawText(drawTask.text.toString(), left, top, paint);
    }

    /**
     * Same as drawTextAlpha without the alpha override; drawDanmaku uses it for the stroke pass.
     */
    public void drawPlainText(DrawTask drawTask, String lineText, Canvas canvas, float drawX, float drawY, Paint paint) {
        if (lineText != null)
            canvas.drawText(lineText, drawX, drawY, paint);
        else
            canvas.drawText(drawTask.text.toString(), drawX, drawY, paint);
    }

    @Override
    public void measure(DrawTask drawTask, TextPaint paint, boolean fromWorkerThread) {
        float lineWidth = 0;
        Float lineHeight = 0.0f;
        // Without split lines, a null text measures as 0 by 0.
        if (drawTask.lines == null) {
            if (drawTask.text != null) {
                lineWidth = paint.measureText(drawTask.text.toString());
                lineHeight = getTextHeight(drawTask, paint);
            }
            drawTask.paintWidth = lineWidth;
            drawTask.paintHeight = lineHeight;
        } else {
            // Height is measured once, since every line uses the same paint size.
            lineHeight = getTextHeight(drawTask, paint);
            for (String tempStr : drawTask.lines) {
                // Empty lines add no width but still count toward the height below.
                if (tempStr.length() > 0) {
                    lineWidth = Math.max(paint.measureText(tempStr), lineWidth);
                }
            }
            drawTask.paintWidth = lineWidth;
            // Example: 3 lines at line height 20 give paintHeight 60.
            drawTask.paintHeight = drawTask.lines.length * lineHeight;
        }
    }

    /**
     * Does nothing here; drawDanmaku calls it before any text, so an override paints behind the
     * text.
     */
    public void drawBackground(DrawTask drawTask, Canvas canvas, float left, float top) {
    }

    @Override
    public void drawDanmaku(DrawTask drawTask, Canvas canvas, float left, float top, boolean fromWorkerThread, CanvasDisplayer.PaintConfig paintConfig) {
        // Example: padding 5 at left 100 puts text at 105, and a border moves it to 109.
        float textLeft = left + drawTask.padding, textTop = top + drawTask.padding;
        if (drawTask.borderColor != 0) {
            textLeft += 4;
            textTop += 4;
        }

        paintConfig.preparePaints(fromWorkerThread);
        TextPaint paint = paintConfig.getTextPaint(drawTask, fromWorkerThread);
        drawBackground(drawTask, canvas, left, top);
        if (drawTask.lines != null) {
            if (drawTask.lines.length == 1) {
                if (paintConfig.hasStroke(drawTask)) {
                    paintConfig.applyPaint(drawTask, paint, true);
                    float strokeleft = textLeft;
                    // Subtracting ascent, which is negative, turns the top edge into a baseline:
                    // ascent -16 at textTop 105 gives baseline 121.
                    float strokeTop = textTop - paint.ascent();
                    if (paintConfig.offsetEnabled) {
                        strokeleft += paintConfig.offsetX;
                        strokeTop += paintConfig.offsetY;
                    }
                    // The stroke is drawn before the fill so the fill lands on top of it.
                    drawPlainText(drawTask, drawTask.lines[0], canvas, strokeleft, strokeTop, paint);
                }
                paintConfig.applyPaint(drawTask, paint, false);
                drawTextAlpha(drawTask, drawTask.lines[0], canvas, textLeft, textTop - paint.ascent(), paint, fromWorkerThread);
            } else {
                // Line pitch is the measured height minus both paddings, split evenly: paintHeight
                // 100, padding 5 and 3 lines give 30 px per line.
                float h = (drawTask.paintHeight - drawTask.padding * 2) / (float) drawTask.lines.length;
                float strokeleft;
                float strokeTop;
                for (int i = 0; i < drawTask.lines.length; i++) {
                    // Null or empty lines are skipped but keep their slot, because i still sets
                    // the offset of the following lines.
                    if (drawTask.lines[i] == null || drawTask.lines[i].length() == 0)
                        continue;
                    if (paintConfig.hasStroke(drawTask)) {
                        paintConfig.applyPaint(drawTask, paint, true);
                        strokeleft = textLeft;
                        // The configured offset moves only the stroke pass, shifting the outline
                        // relative to the fill.
                        strokeTop = i * h + textTop - paint.ascent();
                        if (paintConfig.offsetEnabled) {
                            strokeleft += paintConfig.offsetX;
                            strokeTop += paintConfig.offsetY;
                        }
                        drawPlainText(drawTask, drawTask.lines[i], canvas, strokeleft, strokeTop, paint);
                    }
                    paintConfig.applyPaint(drawTask, paint, false);
                    drawTextAlpha(drawTask, drawTask.lines[i], canvas, textLeft, i * h + textTop - paint.ascent(), paint, fromWorkerThread);
                }
            }
        } else {
            if (paintConfig.hasStroke(drawTask)) {
                paintConfig.applyPaint(drawTask, paint, true);
                float strokeleft = textLeft;
                float strokeTop = textTop - paint.ascent();
                if (paintConfig.offsetEnabled) {
                    strokeleft += paintConfig.offsetX;
                    strokeTop += paintConfig.offsetY;
                }
                drawPlainText(drawTask, null, canvas, strokeleft, strokeTop, paint);
            }
            paintConfig.applyPaint(drawTask, paint, false);
            drawTextAlpha(drawTask, null, canvas, textLeft, textTop - paint.ascent(), paint, fromWorkerThread);
        }

        if (drawTask.underlineColor != 0) {
            Paint linePaint = paintConfig.getUnderlinePaint(drawTask);
            // The underline sits underlineHeight above the bottom of the measured box and spans
            // its full width from left.
            float lineTop = top + drawTask.paintHeight - paintConfig.underlineHeight;
            canvas.drawLine(left, lineTop, left + drawTask.paintWidth, lineTop, linePaint);
        }
        if (drawTask.borderColor != 0) {
            Paint boarderPaint = paintConfig.getBorderPaint(drawTask);
            // The border is drawn last, over the whole measured box rather than the padded text
            // area.
            canvas.drawRect(left, top, left + drawTask.paintWidth, top + drawTask.paintHeight, boarderPaint);
        }
    }

    public Float getTextHeight(DrawTask drawTask, Paint paint) {
        float size = paint.getTextSize();
        // The key is the size alone, so later calls at the same size reuse the stored height even
        // if the paint's typeface differs.
        Float textHeight = textSizeCache.get(size);
        if (textHeight == null) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            textHeight = (metrics.descent - metrics.ascent + metrics.leading);
            textSizeCache.put(size, textHeight);
        }
        return textHeight;
    }
}
