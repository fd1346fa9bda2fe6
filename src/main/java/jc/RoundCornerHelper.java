/*
 * Clips a view's drawing to a rounded rectangle or a circle and paints an optional border along
 * that outline. init reads the shape and stroke attributes and allocates the path, region, bounds
 * and paint, so it must run before setSize, updatePath or drawStroke. setSize records the view
 * size and rebuilds path, which is the outline drawStroke uses, and clipRegion, the pixels of that
 * outline inside the padding. drawStroke paints the border and then erases everything outside path
 * on the canvas it is given. updateStrokeColor resolves a state-dependent border color and hands
 * it back to the view.
 */
package jc;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.sq.sdk.cloudgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Round corner helper
 */
public class RoundCornerHelper {

    /**
     * Eight values in x/y pairs for top-left, top-right, bottom-right and bottom-left, the order
     * Path.addRoundRect reads them in.
     */
    public float[] cornerRadii = new float[8];

    /**
     * Holds the full view size from setSize with its origin at 0,0. Padding is applied later, in
     * updatePath.
     */
    public RectF clipBounds;
    public Path path;
    public Region clipRegion;
    public Paint paint;

    public boolean clipBackground;

    public int strokeColor;
    public int defaultStrokeColor;
    public int strokeWidth;
    public ColorStateList strokeColors;

    /**
     * When true, the outline is a circle and cornerRadii is ignored.
     */
    public boolean roundAsCircle = false;

    public boolean flag;
    /**
     * Rebuilds path from clipBounds minus the view's padding. It then stores in clipRegion the
     * pixels of that path that lie within the padded rectangle.
     */
    public void updatePath(View view) {

        int w = (int) clipBounds.width();
        int h = (int) clipBounds.height();
        RectF bounds = new RectF();


        bounds.left = view.getPaddingLeft();
        bounds.top = view.getPaddingTop();
        bounds.right = w - view.getPaddingRight();
        bounds.bottom = h - view.getPaddingBottom();

        path.reset();


        if (roundAsCircle) {
            // The radius is half the shorter padded side, but the center is the middle of the
            // unpadded size. For example, 200 by 100 with no padding gives radius 50 at (100, 50).
            float radius = (bounds.width() >= bounds.height() ? bounds.height() : bounds.width()) / 2;
            PointF center = new PointF(w / 2, h / 2);
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.O_MR1) {

                // On API 27 and below, the path also gets move points at the two opposite corners
                // of the full size. Moves add no drawn segments.
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(w, h);

            } else {
                path.moveTo(bounds.left, center.y - radius);
                // center.y - radius + radius equals center.y, so this is the same circle as the
                // older branch. It is preceded by a move to the padded left edge at the circle's
                // top.
                path.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);

            }
        } else {
            path.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        }

        // Limits the region to the padded rectangle, so clipRegion never reaches into the padding.
        Region rgn = new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);

        // path2 has rounded border
        clipRegion.setPath(path, rgn);
    }

    public void setSize(View view, int w, int h) {

        // Must be given the view's current width and height whenever they change, or path keeps
        // the old outline.
        clipBounds.set(0, 0, w, h);
        updatePath(view);
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);


        roundAsCircle = array.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        strokeColors = array.getColorStateList(R.styleable.RCAttrs_stroke_color);


        // Without a stroke_color attribute the border is white. With one, its default color serves
        // as both the current color and the fallback for state lookups.
        if(strokeColors!=null){
            strokeColor = strokeColors.getDefaultColor();
            defaultStrokeColor = strokeColors.getDefaultColor();
        }
        else {
            strokeColor=Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }

        strokeWidth = array.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width,0);
        clipBackground = array.getBoolean(R.styleable.RCAttrs_clip_background, false);

        // round_corner sets every corner, and each per-corner attribute overrides it. For example,
        // round_corner 8px with top_left 16px gives {16,16,8,8,8,8,8,8}.
        int radius = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        int topLeftRadius = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, radius);
        int topRightRadius = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, radius);
        int bottomLeftRadius = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, radius);
        int bottomRightRadius = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, radius);



        // Recycled only after all reads, since a TypedArray cannot be used once recycled.
        array.recycle();

        cornerRadii[0] = cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = cornerRadii[3] = topRightRadius;
        cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;

        clipBounds = new RectF();
        path = new Path();
        clipRegion = new Region();
        paint=new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

    }
    /**
     * Expects path already built by setSize. With a strokeWidth of zero, only the erase outside
     * the outline runs.
     */
    public void drawStroke(Canvas canvas) {
        if(strokeWidth>0){

            // A stroke is centered on its path, so width strokeWidth*2 covers strokeWidth on each
            // side. For example, strokeWidth 4 paints 8 px, 4 of them inside the outline. The band
            // is first cleared with DST_OUT so the border color is not blended with the content
            // beneath.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth*2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path,paint);

            // The border color is then drawn over the cleared band at the same doubled width,
            // which paint still holds. The outer half is erased by the masking step below.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path,paint);

        }


        // The mask fill must use white and FILL style, whatever stroke settings were left on the
        // shared paint.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.O_MR1) {

            // DST_IN with a filled path keeps existing pixels only where the path covers them.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);

        } else {

            // Newer API levels get the same result by erasing, with DST_OUT, the full-size
            // rectangle minus the outline.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path reversePath = new Path();
            reversePath.addRect(0, 0, (int) clipBounds.width(), (int) clipBounds.height(), Path.Direction.CW);
            reversePath.op(path, Path.Op.DIFFERENCE);

            canvas.drawPath(reversePath, paint);
        }
    }

    /**
     * Does nothing unless the view implements StrokeColorView and strokeColors is stateful. It
     * builds a state list from the view's current flags, looks up the matching color and passes it
     * to setStrokeColor.
     */
    public void updateStrokeColor(View view) {
        if (view instanceof StrokeColorView) {
            List<Integer> states=new ArrayList<>();
            // state_checkable is added for any Checkable view, and state_checked only when that
            // view is checked.
            if (view instanceof Checkable) {
                states.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    states.add(android.R.attr.state_checked);
                }
            }
            if (view.isEnabled()) {
                states.add(android.R.attr.state_enabled);
            }
            if (view.isFocused()) {
                states.add(android.R.attr.state_focused);
            }
            if (view.isPressed()) {
                states.add(android.R.attr.state_pressed);
            }
            if (view.isHovered()) {
                states.add(android.R.attr.state_hovered);
            }
            if (view.isSelected()) {
                states.add(android.R.attr.state_selected);
            }
            if (view.isActivated()) {
                states.add(android.R.attr.state_activated);
            }
            if (view.hasWindowFocus()) {
                states.add(android.R.attr.state_window_focused);
            }
            if (strokeColors != null && strokeColors.isStateful()) {
                int[] intStates = new int[states.size()];
                for(int i=0;i<states.size();i++){
                    intStates[i] = states.get(i);
                }
                // defaultStrokeColor is returned when no entry of the list matches the state set.
                int color = strokeColors.getColorForState(intStates, defaultStrokeColor);
                ((StrokeColorView) view).setStrokeColor(color);
            }
        }
    }


    public static interface RoundCornerMarker {

    }
}
