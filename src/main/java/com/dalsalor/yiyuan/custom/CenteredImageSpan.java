/*
 * Image span that draws its drawable vertically centred on the text's ascent-to-descent box rather
 * than sitting on the baseline; only drawing is overridden, so the size comes from ImageSpan.
 */
package com.dalsalor.yiyuan.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 让图片与文字在垂直方向居中对齐的ImageSpan
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public CenteredImageSpan(Drawable b, String source) {
        super(b, source);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // The top offset is the midpoint of ascent and descent around baseline y, minus half the
        // drawable's bottom; e.g. y=100, ascent=-40, descent=10 and bottom=30 give 85-15=70, so
        // the image spans 70..100 centred at 85.
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        //计算y方向的位移
        int transY = ((y + y + fmPaint.descent + fmPaint.ascent) / 2) - drawable.getBounds().bottom / 2;
        canvas.save();
        //绘制图片位移一段距离
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
