/*
 * Stacks its children vertically and paints behind them a rounded rectangle joined to a triangular
 * arrow, with an optional blurred outline. onMeasure sizes the view from the summed child heights
 * plus the arrow band, and onLayout stacks the children on the side away from that band.
 * dispatchDraw paints the shape underneath before drawing the children. The only placement test
 * anywhere compares against placementBottom, so any other arrowPlacement value, including
 * placementStart, draws the arrow on top. The public fields are read during each measure, layout
 * and draw, so changing one shows only after a later layout or redraw.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.yiyuan.R;

/**
 * 自定义带箭头的布局
 *
 * 箭头可位于上方或下方，水平方向可靠左、居中或靠右对齐。
 */
public class ArrowRectangleView extends ViewGroup {
    public int arrowWidth = 40;  // 三角箭头部分宽度
    public int arrowHeight = 20; // 三角箭头部分高度
    public int cornerRadius = 18; // 矩形四个圆角部分半径
    public int fillColor = Color.WHITE; // 填充颜色;
    public int arrowStart = 0;
    // 阴影颜色
    public int shadowColor = Color.BLACK;
    // 边框宽度
    public int edgeInset = 0;
    // 对齐方式定义 开始
    public final int alignStart = 0;
    // 对齐方式定义 居中
    public final int alignCenter = 1;
    // 对齐方式定义 结束
    public final int alignEnd = 2;
    // 对齐方式定义 拉伸适应
    public final int alignStretch = 3;
    // 箭头位置
    public int arrowPlacement = 1;
    // 箭头位置 上
    public final int placementTop = 0;
    // 箭头位置 下
    public final int placementBottom = 1;
    // 箭头位置 左
    public final int placementStart = 2;
    // 箭头对齐方向
    public int arrowAlign = alignCenter;

    public ArrowRectangleView(Context context) {
        this(context, null);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArrowRectangleView, defStyleAttr, 0);
        for (int i = 0; i < array.getIndexCount(); i++) {
            int attr = array.getIndex(i);
            // Cases are positions within R.styleable.ArrowRectangleView, not attribute ids, so
            // each case must match that array's order. Case 0 reads arrowPlacement as a pixel
            // dimension. Attributes absent from the XML keep the field defaults. arrowAlign is
            // never read here and changes only through setArrowAlign.
            switch (attr) {
                case 0:
                    arrowPlacement = array.getDimensionPixelSize(attr, arrowPlacement);
                    break;
                case 1:
                    arrowHeight = array.getDimensionPixelSize(attr, arrowHeight);
                    break;
                case 2:
                    arrowStart = array.getDimensionPixelSize(attr, arrowStart);
                    break;
                case 3:
                    arrowWidth = array.getDimensionPixelSize(attr, arrowWidth);
                    break;
                case 4:
                    fillColor = array.getColor(attr, fillColor);
                    break;
                case 5:
                    shadowColor = array.getColor(attr, shadowColor);
                    break;
                case 6:
                    edgeInset = array.getDimensionPixelSize(attr, edgeInset);
                    break;
                case 7:
                    cornerRadius = array.getDimensionPixelSize(attr, cornerRadius);
                    break;
            }
        }
        array.recycle();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams are needed because onMeasure casts every child's params to that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 获取子布局的数量
        int count = getChildCount();
        // 子布局底部需扣除的箭头高度
        int bottomInset = arrowHeight;
        // The first child starts below the arrow when the arrow is on top. For example,
        // arrowHeight=20, cornerRadius=18 gives a top of 29.
        int view_left = arrowHeight + cornerRadius / 2;
        // With the arrow at the bottom, children start just under the top corner and each child's
        // bottom is pulled up by arrowHeight. For example, cornerRadius 18, edgeInset 0,
        // arrowHeight 20 and a 50px child give top 9 and bottom 39, and the next child starts at
        // 59.
        if (arrowPlacement == placementBottom) {
            view_left = cornerRadius / 2 + edgeInset;
        } else {
            bottomInset = 0;
        }
        // 遍历子布局并依次放置
        for (int i = 0; i < count; i++) {
            // 获取子布局
            View view = getChildAt(i);
            // 计算子布局放置的top值
            int top = view_left;
            // 计算子布局放置的bottom值
            int bottom = view_left + view.getMeasuredHeight() - bottomInset;
            view_left += view.getMeasuredHeight();
            // 放置子布局，可通过计算调整子布局显示的位置
            view.layout(cornerRadius / 2 + edgeInset, top, (r - l) - cornerRadius / 2 - edgeInset, bottom);
        }
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        // The BlurMaskFilter used for the outline is not drawn under hardware acceleration, so the
        // view switches itself to a software layer on each draw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 初始化画笔
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(fillColor);
        mPaint.setStyle(Paint.Style.FILL);
        // 设置Xfermode，绘制时形成背景色。
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        mPaint.setColor(fillColor);
        // 需扣除箭头高度值
        if (arrowPlacement != placementBottom) {
            RectF rectF = new RectF(edgeInset, arrowHeight, getMeasuredWidth() - edgeInset, getMeasuredHeight() - edgeInset);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mPaint);
        } else {
            RectF rectF = new RectF(edgeInset, edgeInset, getMeasuredWidth() - edgeInset, getMeasuredHeight() - arrowHeight - edgeInset);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mPaint);
        }

        // 绘制三角形箭头
        Path path = new Path();
        // This default start applies only when arrowAlign matches none of the three cases, such as
        // alignStretch. Example: width 200, arrowWidth 40 and arrowStart 10 give 80 for center and
        // 150 for end, so an end arrow spans 150 to 190.
        int start = getMeasuredWidth() - arrowStart;
        switch (arrowAlign) {
            case alignStart:
                start = arrowStart;
                break;
            case alignCenter:
                start = (getMeasuredWidth() - arrowWidth) / 2;
                break;
            case alignEnd:
                start = getMeasuredWidth() - arrowStart- arrowWidth;
                break;
        }
        if (arrowPlacement != placementBottom) {
            // For a top arrow, the base lies on the rectangle's top edge and the tip is at y = 0,
            // midway along the base.
            path.moveTo(start, arrowHeight);
            path.lineTo(start + arrowWidth, arrowHeight);
            path.lineTo(start +arrowWidth / 2, 0);
        } else {
            path.moveTo(start, getMeasuredHeight() - arrowHeight - edgeInset);
            path.lineTo(start + arrowWidth / 2, getMeasuredHeight() - edgeInset);
            path.lineTo(start +arrowWidth, getMeasuredHeight() - arrowHeight - edgeInset);
        }
        path.close();
        canvas.drawPath(path, mPaint);
        // 绘制阴影
        if (edgeInset > 0){
            mPaint.setMaskFilter(new BlurMaskFilter(edgeInset, BlurMaskFilter.Blur.OUTER));
            mPaint.setColor(shadowColor);
            if (arrowPlacement != placementBottom) {
                RectF rectF = new RectF(edgeInset, arrowHeight + edgeInset, getMeasuredWidth() - edgeInset, getMeasuredHeight() - edgeInset);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mPaint);
            } else {
                RectF rectF = new RectF(edgeInset, edgeInset, getMeasuredWidth() - edgeInset, getMeasuredHeight() - arrowHeight - edgeInset);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mPaint);
            }
            canvas.drawPath(path, mPaint);
        }

        super.dispatchDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view's own size comes only from the children, padding and edgeInset, and the
        // parent's measure spec is not applied to the result. Example: two visible 50px children
        // without margins, arrowHeight 20, no padding and edgeInset 0 give a height of 120.
        int width = 0;
        int height = arrowHeight;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams layoutParams = child.getLayoutParams();
            // This cast relies on the MarginLayoutParams produced by the generateLayoutParams
            // overrides above. Params of another type would throw ClassCastException.
            MarginLayoutParams layoutParams2 = (MarginLayoutParams) layoutParams;
            if (child.getVisibility() != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                // 宽度取子item中宽度最大的值
                width = Math.max(width, child.getMeasuredWidth() + layoutParams2.leftMargin + layoutParams2.rightMargin);
                // 高度累加
                height += child.getMeasuredHeight() + layoutParams2.topMargin + layoutParams2.bottomMargin;
            }
        }
        width += getPaddingLeft() + getPaddingRight() + edgeInset;
        height += getPaddingTop() + getPaddingBottom() + edgeInset;
        setMeasuredDimension(width, height);
    }

    /**
     * Takes alignStart, alignCenter or alignEnd.
     */
    public void setArrowAlign(int arrowAlign) {
        this.arrowAlign = arrowAlign;
    }
}
