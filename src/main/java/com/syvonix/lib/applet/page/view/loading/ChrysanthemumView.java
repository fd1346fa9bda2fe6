/*
 * Draws a spinning spoke loading indicator. lineCount rounded lines radiate from the centre of a
 * square view, coloured from a gradient between startColor and endColor. The colour table is built
 * once from the attributes, and onMeasure sets the size, spoke length and stroke width that onDraw
 * uses. startAnimation repeatedly drives currentStep from lineCount down to 0. Each change
 * triggers a redraw with the colours shifted by one spoke, so the gradient appears to rotate.
 */
package com.syvonix.lib.applet.page.view.loading;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.syvonix.lib.applet.R;

public class ChrysanthemumView extends View {
    public int startColor = Color.parseColor("#FFFFFF");
    public int endColor = Color.parseColor("#9B9B9B");
    public Paint paint;
    /**
     * Must be positive: it sizes the colour table and divides the side in onMeasure, where zero
     * throws ArithmeticException.
     */
    public int lineCount = 12;
    public int lineWidth;
    public int viewWidth;
    public int viewHeight;
    public int lineLength;
    public int[] colors;
    /**
     * Offset into colors that rotates the gradient; the animator sets it within lineCount down to
     * 0.
     */
    public int currentStep;
    public ValueAnimator animator;


    public ChrysanthemumView(Context context) {
        this(context, null);
    }

    public ChrysanthemumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChrysanthemumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        createPaint();
        createColors();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Both AT_MOST and EXACTLY take the offered size, so the default is used only when the parent
     * leaves the size unspecified.
     */
    public final int measureSize(int defaultSize, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST) {
            return specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            if (specMode == 0) {
                return specSize;
            } else if (specMode == MeasureSpec.EXACTLY) {
                return specSize;
            }
        }
        return defaultSize;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = viewWidth / 2;
        // centerY can reuse centerX because onMeasure makes the view square.
        int centerY = centerX;
        float degrees = 360F / (float) lineCount;
        // This rotation happens before the first line, so spoke 0 sits one step clockwise from the
        // top.
        canvas.rotate(degrees, centerX, centerY);
        for (int i = 0; i < lineCount; i++) {
            // e.g. with 12 lines and currentStep 3, spoke 0 takes colors[3] and spoke 9 wraps
            // round to colors[0].
            int colorIndex = (i + currentStep) % lineCount;
            paint.setColor(colors[colorIndex]);
            // Starting half a stroke below the top keeps the round cap inside the view.
            canvas.drawLine(centerX, lineWidth >> 1, centerX, lineWidth / 2 + lineLength, paint);
            canvas.rotate(360F / (float) lineCount, centerX, centerY);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = dpToPx(getContext(), 40);
        int defaultHeight = defaultWidth;
        viewWidth = measureSize(defaultWidth, widthMeasureSpec);
        viewHeight = measureSize(defaultHeight, heightMeasureSpec);

        // 宽高选择小的那个
        viewWidth = viewHeight = Math.min(viewWidth, viewHeight);

        // 线条长度
        lineLength = viewWidth / 6;
        // For the 40 dp default at density 3 the side is 120 px, giving 20 px spokes and, with 12
        // lines, a 10 px stroke.
        lineWidth = viewWidth / lineCount;
        paint.setStrokeWidth(lineWidth);

        setMeasuredDimension(viewWidth, viewHeight);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Attributes missing from XML keep the field defaults; this runs before createColors,
        // which sizes the table from lineCount.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FinChrysanthemumView);

        startColor = typedArray.getColor(R.styleable.FinChrysanthemumView_fin_applet_startColor, startColor);
        endColor = typedArray.getColor(R.styleable.FinChrysanthemumView_fin_applet_endColor, endColor);
        lineCount = typedArray.getInt(R.styleable.FinChrysanthemumView_fin_applet_lineCount, lineCount);

        typedArray.recycle();
    }

    public final void createColors() {
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();

        // Index 0 gets fraction 1, which is endColor, and the last index gets 1/lineCount, so
        // startColor itself never appears; 12 lines use fractions 12/12 down to 1/12.
        colors = new int[lineCount];
        for (int i = lineCount; i > 0; i--) {
            float percent = (float) i / (float) lineCount;
            colors[lineCount - i] = (int) argbEvaluator.evaluate(percent, startColor, endColor);
        }
    }

    public final void createPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The table is rebuilt without invalidate, so the new colours show on the next redraw.
     */
    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        createColors();
    }


    /**
     * The animator and its duration are set only on the first call; later calls restart it and
     * ignore the argument.
     */
    public void startAnimation(int duration) {
        Log.d("ChrysanthemumView", "startAnimation: " + currentStep);
        if (animator == null) {
            animator = ValueAnimator.ofInt(lineCount, 0);
            animator.setDuration(duration);
            animator.setTarget(0);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // 设置动画匀速
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The integer value repeats across frames, so this check limits redraws to
                    // about lineCount per cycle.
                    if (currentStep != (int) animation.getAnimatedValue()) {
                        currentStep = (int) animation.getAnimatedValue();
                        Log.d("ChrysanthemumView", "onAnimationUpdate: " + currentStep);
                        invalidate();
                    }
                }
            });
        }
        animator.start();
    }

    public void startAnimation() {
        startAnimation(1800);
    }

    /**
     * cancel leaves currentStep where it stopped, so the spokes keep their last colours until the
     * next start.
     */
    public void stop() {
        Log.d("ChrysanthemumView", "stopAnimation: " + currentStep);
        if (animator != null) {
            animator.cancel();
        }
    }
}
