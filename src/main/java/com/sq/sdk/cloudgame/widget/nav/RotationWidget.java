/*
 * Lays out its first child centred, draws it turned by angle degrees about the widget centre, and
 * sizes itself to the child's rotated bounding box. The angle comes from an XML attribute and is
 * later set to 0 or 90 by orientation callbacks from ListenerRegistry. setAngle marks the layout
 * dirty, and onLayout then rebuilds the shared matrix. dispatchTouchEvent uses that same matrix to
 * map screen touches into the child's unrotated frame.
 */
package com.sq.sdk.cloudgame.widget.nav;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;

import ic.ClickBinder;
import ic.ListenerRegistry;
import ic.OrientationListener;

public class RotationWidget extends ViewGroup implements OrientationListener {

    public static String TAG = "RotationLayout";
    public int angle;
    /**
     * Rotates by +angle about the centre while drawing uses -angle, so this is the inverse of the
     * draw transform and maps screen points to child coordinates. It stays the identity until the
     * first layout.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Integer bounds of the widget rectangle after rotation, filled in by onLayout.
     */
    public final Rect rotatedBounds = new Rect();

    public final RectF unrotatedRect = new RectF();
    public final RectF rotatedRect = new RectF();
    /**
     * Scratch arrays reused on every touch so dispatch allocates nothing.
     */
    public final float[] rawTouchPoint = new float[2];
    public final float[] mappedTouchPoint = new float[2];


    public RotationWidget(Context context) {
        this(context, null);
    }

    public RotationWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RotationWidget);
        // Defaults to 0 degrees when the attribute is absent.
        angle = array.getInt(R.styleable.RotationWidget_angle, 0);
        array.recycle();

        // ViewGroups skip their own drawing by default; clearing the flag keeps this group's draw
        // pass enabled.
        setWillNotDraw(false);
        // register OrientationListener
        ListenerRegistry.get().addListener(this);
    }

    private void setAngle(int angle) {
        Log.info(TAG, "setAngle = " + angle);
        // Setting the same angle does nothing. A new angle sets layoutDirty so the matrix is
        // rebuilt even if the bounds stay the same, and requests a new measure because 90 degrees
        // swaps width and height.
        if (this.angle != angle) {
            this.angle = angle;
            layoutDirty = true;
            requestLayout();
            invalidate();
        }
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Negative angle about the centre, so at angle 90 the child appears turned a quarter
        // counterclockwise.
        canvas.rotate(-angle, getWidth() / 2.0f, getHeight() / 2.0f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        rawTouchPoint[0] = ev.getX();
        rawTouchPoint[1] = ev.getY();
        // Example at angle 90 in a 100x200 widget: the raw point (50,0) maps to (150,100).
        matrix.mapPoints(mappedTouchPoint, rawTouchPoint);
        ev.setLocation(mappedTouchPoint[0], mappedTouchPoint[1]);
        boolean result = super.dispatchTouchEvent(ev);
        // Restores the original coordinates so the caller's event is left as it arrived.
        ev.setLocation(rawTouchPoint[0], rawTouchPoint[1]);

        return result;
    }

    /**
     * Starts true so the first layout always builds the matrix.
     */
    public boolean layoutDirty = true;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        final int width = r - l;
        final int height = b - t;
        if (layoutDirty || changed) {
            unrotatedRect.set(0,0, width, height);
            RectF unrotatedRect = this.unrotatedRect;
            RectF rotatedRect = this.rotatedRect;

            // At 90 degrees a 100x200 rect about (50,100) becomes (-50,50,150,150); at 0 or 180 it
            // is unchanged.
            matrix.setRotate(angle, unrotatedRect.centerX(), unrotatedRect.centerY());
            matrix.mapRect(rotatedRect, unrotatedRect);
            rotatedRect.round(rotatedBounds);

            layoutDirty = false;
        }

        View view = getView();
        if (view != null) {
            // Centres by measured size, which may exceed the widget: at 90 degrees a 200x100 child
            // in a 100x200 widget gets left -50 and top 50.
            final int l2 = (width - view.getMeasuredWidth()) / 2;
            final int t2 = (height - view.getMeasuredHeight()) / 2;
            int r2 = l2 + view.getMeasuredWidth();
            int b2 = t2 + view.getMeasuredHeight();
            view.layout(l2, t2, r2, b2);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final View view = getView();
        if (view != null) {
            // Java's % keeps the sign, so -90 and 270 also land here. The specs are swapped so the
            // child is measured as if the widget were turned, and the widget takes the child's
            // height as its width.
            if (Math.abs(angle % 180) == 90) {
                measureChild(view, heightMeasureSpec, widthMeasureSpec);
                int width = resolveSize(view.getMeasuredHeight(), widthMeasureSpec);
                int height = resolveSize(view.getMeasuredWidth(), heightMeasureSpec);
                setMeasuredDimension(width, height);
            } else if (Math.abs(angle % 180) == 0) {
                measureChild(view, widthMeasureSpec, heightMeasureSpec);
                int width = resolveSize(view.getMeasuredWidth(), widthMeasureSpec);
                int height = resolveSize(view.getMeasuredHeight(), heightMeasureSpec);
                setMeasuredDimension(width, height);
            } else {
                // For other angles the child is measured unconstrained and the widget takes the
                // bounding box w|cos|+h|sin|. For example, a 100x50 child at 45 degrees gives
                // 150*0.7071 = 106.07, rounded up to 107 in both dimensions.
                measureChild(view, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int measuredWidth = resolveSize((int) Math.ceil((view.getMeasuredWidth() * Math.abs(Math.cos(getAngleRadians()))
                        + view.getMeasuredHeight() * Math.abs(Math.sin(getAngleRadians())))), widthMeasureSpec);
                int measuredHeight = resolveSize((int) Math.ceil((view.getMeasuredWidth() * Math.abs(Math.sin(getAngleRadians()))
                        + view.getMeasuredHeight() * Math.abs(Math.cos(getAngleRadians())))), heightMeasureSpec);
                setMeasuredDimension(measuredWidth, measuredHeight);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    public final Double getAngleRadians() {
        final double angleDouble = angle;
        // Degrees to radians as 2π·angle/360, so 90 becomes π/2; the result is boxed as a Double.
        return ((angleDouble * (2.0f * Math.PI)) / 360f);
    }

    /**
     * Returns the first child view, or null if there is none
     */
    public View getView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public int getAngle() {
        return angle;
    }

    @Override
    public ViewParent invalidateChildInParent(final int[] location, final Rect dirty) {
        // A child's dirty rect is in unrotated coordinates and does not match the rotated area on
        // screen, so the whole widget is repainted.
        invalidate();
        return super.invalidateChildInParent(location, dirty);
    }

    /**
     * 横竖屏切换回调
     */
    @Override
    public void onOrientationChange(int configuration) {
        // Portrait gives 0 degrees; any other value, including landscape or undefined, gives 90.
        if (configuration == Configuration.ORIENTATION_PORTRAIT) {
            setAngle(0);
        } else {
            setAngle(90);
        }
    }

    @Override
    public void setClickedListener(OnClickListener listener) {
        ClickBinder.bindClickListener(this, listener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters so the registry stops calling setAngle on a detached widget.
        ListenerRegistry.get().removeListener(this);
    }
}
