/*
 * Fades selected edges of its children to transparent. Each child is drawn into its own offscreen
 * layer. Strips painted with a DST_OUT gradient then erase alpha along the chosen edges, and one
 * top-edge strip is rotated to serve the other edges. The shader depends only on fadeLength and is
 * rebuilt in onSizeChanged or after setDrawSize. viewWidth and viewHeight, which position the
 * strips, are refreshed only in onSizeChanged.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsalor.yiyuan.R;
import com.dalsalor.yiyuan.utils.DimensionUtils;

public class EdgeTransparentLayout extends FrameLayout {

    // 指定哪些边需要渐变透明
    public int edges;
    // 透明渐变的区域长度
    public float fadeLength;

    /**
     * Bit flags that are combined with | into edges. An edges value of 0 fades all four edges.
     */
    public int EDGE_TOP = 1;
    public int EDGE_BOTTOM = 1 << 1;
    public int EDGE_LEFT = 1 << 2;
    public int EDGE_RIGHT = 1 << 3;
    // 渐变色
    public int[] gradientColors = {0xFFFFFFFF, 0x00000000};
    public float[] gradientPositions = {0.0f, 1.0f};
    // 画笔，用于透明区域的绘制
    public Paint fadePaint;

    public EdgeTransparentLayout(Context context) {
        this(context, null);
    }
    public EdgeTransparentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeTransparentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public int viewWidth;
    public int viewHeight;

    private void applyDrawSize(float fadeLength) {
        this.fadeLength = fadeLength;
        // Skips the rebuild while fadePaint is null. The stored length is then used at the next
        // onSizeChanged.
        if (fadePaint != null) {
            updateShader();
            requestLayout();
            invalidate();
        }
    }

    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        try {
            // A separate layer per child lets DST_OUT erase only that child's pixels instead of
            // whatever the parent has already drawn beneath it.
            int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            boolean result = super.drawChild(canvas, child, drawingTime);

            if (edges == 0 || (edges & EDGE_TOP) != 0) {
                canvas.drawRect(0, 0, viewWidth, fadeLength, fadePaint);
            }
            if (edges == 0 || (edges & EDGE_BOTTOM) != 0) {
                int save = canvas.save(); // 保存当前状态
                // Rotating 180 degrees about the centre turns the top strip into the bottom one,
                // with the opaque end of the gradient on the bottom edge.
                canvas.rotate(180, viewWidth / 2.0F, viewHeight / 2.0F); // 在中心点旋转180度
                canvas.drawRect(0, 0, viewWidth, fadeLength, fadePaint);
                canvas.restoreToCount(save); // 恢复到之前的状态
            }
            // Centres a width-long strip on a height-long side after the quarter turns, so its
            // length becomes viewWidth + 2 * shiftValue, which equals viewHeight. For a 100 by 300
            // view the shift is 100 and the strip runs from -100 to 200.
            float shiftValue = (viewHeight - viewWidth) / 2.0F;
            if (edges == 0 || (edges & EDGE_LEFT) != 0) {
                int save = canvas.save(); // 保存当前状态

                // 在中心点旋转270度（逆时针旋转90度）
                canvas.rotate(270, viewWidth / 2.0F, viewHeight / 2.0F);

                // 平移画布以确保矩形从左边开始
                canvas.translate(0, shiftValue);

                // 绘制左边渐变透明区域
                canvas.drawRect(0 - shiftValue, 0, viewWidth + shiftValue, fadeLength, fadePaint);

                // 恢复画布状态
                canvas.restoreToCount(save);
            }
            if (edges == 0 || (edges & EDGE_RIGHT) != 0) {
                int save = canvas.save(); // 保存当前状态

                // 在中心点旋转90度（顺时针旋转90度）
                canvas.rotate(90, viewWidth / 2.0F, viewHeight / 2.0F);

                // 平移画布以确保矩形从右边开始
                canvas.translate(0, shiftValue);

                // 绘制右边渐变透明区域
                canvas.drawRect(0 - shiftValue, 0, viewWidth + shiftValue, fadeLength, fadePaint);

                // 恢复画布状态
                canvas.restoreToCount(save);
            }

            // 恢复到这个状态
            canvas.restoreToCount(saveCount);
            return result;
        }catch (Exception e){
            return false;
        }
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The order relative to the size fields does not matter, since the shader uses only
        // fadeLength.
        updateShader();
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public final void updateShader() {
        try {
            // A vertical gradient from y 0 to fadeLength. CLAMP holds the transparent end colour
            // beyond it, so the rest of the child is not erased.
            Shader shader = new LinearGradient(0, 0, 0, fadeLength, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
            fadePaint.setShader(shader);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setDrawSize(float fadeLength) {
        this.fadeLength = fadeLength;
        try {
            // The new length is applied after 100 ms. Until then only the field holds it, and the
            // old shader stays in use.
            postDelayed(()->{
                applyDrawSize(fadeLength);
            },100);
        }catch (Exception e){
            this.fadeLength = fadeLength;
            if (fadePaint != null) {
                invalidate();
            }
        }
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint.setStyle(Paint.Style.FILL);
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // 从XML属性中加载设置
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EdgeTransparentLayout);
        // Indices 0 and 1 are positions in R.styleable.EdgeTransparentLayout. Without the
        // attribute, edges stays 0, which fades all four edges.
        edges = a.getInt(0, 0);
        fadeLength = a.getDimension(1, DimensionUtils.dpToPx(getContext(), 0));
        a.recycle();
    }
}
