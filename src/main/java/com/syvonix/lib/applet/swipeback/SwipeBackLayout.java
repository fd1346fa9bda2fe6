/*
 * A FrameLayout that lets its content view be dragged away from a tracked edge (left, right or
 * bottom) through an EdgeDragHelper. Touch events go to the helper, and EdgeDragCallback captures
 * the view on an edge touch, clamps its position and turns the offset into scrollPercent. It also
 * notifies SwipeListeners and picks the settle target on release. Reaching scrollPercent 1 fires
 * onSwipeBackCompleted once per swipe. The drag offset is kept in contentLeft/contentTop so
 * onLayout preserves it. While a drag is active, edge shadows and a scrim fade out as the swipe
 * progresses. An optional SwipeInterceptCallback can claim a gesture instead of the drag.
 */
package com.syvonix.lib.applet.swipeback;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.modules.log.FLog;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {

    /**
     * Indexed by the fin_applet_edge_flag attribute: 0 left, 1 right, 2 bottom, 3 all (11 = 1 | 2
     * | 8).
     */
    public static final int[] EDGE_FLAGS = {
            1, // left
            2, // right
            8, // bottom
            11 // all
        };

    public EdgeDragHelper dragHelper;

    /**
     * Fraction of the swipe done, from 0 at rest; set in onViewPositionChanged and read to fade
     * shadows and decide release targets.
     */
    public float scrollPercent;
    /**
     * Must stay strictly between 0 and 1 (see setScrollThresHold); a release with zero velocity
     * beyond it completes the swipe.
     */
    public float threshold = 0.3f;

    /**
     * Current drag offset; onLayout places the content view here so a relayout mid-drag keeps its
     * position.
     */
    public int contentLeft;
    public int contentTop;

    /**
     * Recomputed in computeScroll as 1 - scrollPercent; shadows and scrim are drawn only while it
     * is above 0.
     */
    public float shadowAlpha;
    /**
     * The top byte is the scrim's full alpha (0x99 = 153), scaled by shadowAlpha when drawn.
     */
    public int scrimColor = 0x99000000;
    public boolean enableGesture = true;

    public Drawable leftShadow;
    public Drawable rightShadow;
    public Drawable bottomShadow;
    public Rect tmpRect = new Rect();
    public List<SwipeListener> listeners;

    /**
     * True only while onLayout positions the content view; requestLayout ignores calls made during
     * that time.
     */
    public boolean inLayout;
    public View contentView;
    /**
     * Guards onSwipeBackCompleted so it fires once per swipe; checkContentViewPosition clears it.
     */
    public boolean finishing;
    /**
     * The single edge bit (1, 2 or 8) that the current drag started from, chosen in
     * tryCaptureView.
     */
    public int trackingEdge;

    public int edgeFlags;
    public SwipeInterceptCallback interceptCallback;

    public EdgeDragCallback edgeDragCallback = new EdgeDragCallback();

    /**
     * Puts the content view back at 0,0 both directly and through the drag helper, and zeroes the
     * stored offsets so the next layout agrees.
     */
    public void resetContentView() {
        if (contentView == null) {
            return;
        }
        contentTop = 0;
        contentLeft = 0;
        contentView.setLeft(0);
        contentView.setTop(0);
        dragHelper.slideViewTo(contentView, 0, 0);
        FLog.d("SwipeBackLayout", "resetContentViewToInitialPosition");
    }

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.FinSwipeBackLayoutStyle);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        // The helper must exist before the attributes are applied, because setEdgeSize and
        // setEdgeTrackingEnabled forward to it.
        dragHelper = EdgeDragHelper.create(this, edgeDragCallback);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FinSwipeBackLayout, defStyle,
                R.style.FinAppletTheme_FinSwipeBackLayout);
        // The helper keeps its own edge size unless the attribute gives a positive value.
        int edgeSize = array.getDimensionPixelSize(R.styleable.FinSwipeBackLayout_fin_applet_edge_size, -1);
        if (edgeSize > 0) {
            setEdgeSize(edgeSize);
        }

        // The default index 0 selects the left edge.
        int flag = array.getInt(R.styleable.FinSwipeBackLayout_fin_applet_edge_flag, 0);
        setEdgeTrackingEnabled(EDGE_FLAGS[flag]);

        int shadowLeft = array.getResourceId(R.styleable.FinSwipeBackLayout_fin_applet_shadow_left, R.drawable.fin_applet_shadow_left);
        int shadowRight = array.getResourceId(R.styleable.FinSwipeBackLayout_fin_applet_shadow_right, R.drawable.fin_applet_shadow_right);
        int shadowBottom = array.getResourceId(R.styleable.FinSwipeBackLayout_fin_applet_shadow_bottom, R.drawable.fin_applet_shadow_bottom);
        // setShadow assigns by the first matching bit, so each call passes one edge flag.
        setShadowResource(shadowLeft, 1);
        setShadowResource(shadowRight, 2);
        setShadowResource(shadowBottom, 8);
        array.recycle();

        // Velocity limits scale with screen density; at density 3 the minimum is 1200 and the
        // maximum 2400.
        final float density = getResources().getDisplayMetrics().density;
        final float minVel = 400 * density;
        dragHelper.setMinVelocity(minVel);
        dragHelper.setMaxVelocity(minVel * 2);
    }

    @Override
    public void computeScroll() {
        // With scrollPercent 0.25, shadows and scrim are drawn at 0.75 strength.
        shadowAlpha = 1f - scrollPercent;
        // Requests another animation frame while the helper is still settling the view.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Each enabled edge's shadow is placed just outside the child's hit rectangle. Its alpha is
     * shadowAlpha * 255, e.g. 0.75 gives 191. The drawable for every enabled edge must be set.
     */
    public final void drawShadows(Canvas canvas, View child) {
        final Rect childRect = tmpRect;
        child.getHitRect(childRect);
        if ((edgeFlags & 1) != 0) {
            leftShadow.setBounds(childRect.left - leftShadow.getIntrinsicWidth(), childRect.top,
                    childRect.left, childRect.bottom);
            leftShadow.setAlpha((int) (shadowAlpha * 0xFF));
            leftShadow.draw(canvas);
        }

        if ((edgeFlags & 2) != 0) {
            rightShadow.setBounds(childRect.right, childRect.top, childRect.right + rightShadow.getIntrinsicWidth(),
                    childRect.bottom);
            rightShadow.setAlpha((int) (shadowAlpha * 0xFF));
            rightShadow.draw(canvas);
        }

        if ((edgeFlags & 8) != 0) {
            bottomShadow.setBounds(childRect.left, childRect.bottom, childRect.right, childRect.bottom
                    + bottomShadow.getIntrinsicHeight());
            bottomShadow.setAlpha((int) (shadowAlpha * 0xFF));
            bottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawContentView = child == contentView;
        boolean drawResult = super.drawChild(canvas, child, drawingTime);
        // Decorations are drawn only over the content view, only while the helper reports a
        // non-zero drag state and only while some shadow remains; failures are logged so drawing
        // continues.
        if (shadowAlpha > 0 && drawContentView && dragHelper.getViewDragState() != 0) {
            try {
                drawShadows(canvas, child);
                drawScrim(canvas, child);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return drawResult;
    }

    public final void drawScrim(Canvas canvas, View child) {
        // With base alpha 153 and shadowAlpha 0.5, the scrim alpha is 76 while the RGB part of
        // scrimColor is kept.
        final int baseAlpha = (scrimColor & 0xff000000) >>> 24;
        final int alpha = (int) (baseAlpha * shadowAlpha);
        final int color = alpha << 24 | (scrimColor & 0xffffff);

        // The clip limits drawColor to the strip uncovered behind the dragged child on the tracked
        // edge.
        if ((trackingEdge & 1) != 0) {
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
        } else if ((trackingEdge & 2) != 0) {
            canvas.clipRect(child.getRight(), 0, getRight(), getHeight());
        } else if ((trackingEdge & 8) != 0) {
            canvas.clipRect(child.getLeft(), child.getBottom(), getRight(), getHeight());
        }

        canvas.drawColor(color);
    }

    public void checkContentViewPosition() {
        if (contentView == null) {
            return;
        }
        // Clearing finishing lets a later swipe complete again. Only a positive left or top offset
        // triggers a reset.
        finishing = false;
        int left = contentView.getLeft();
        int top = contentView.getTop();
        FLog.d("SwipeBackLayout", "checkContentViewPosition left : " + left + " & top : " + top);
        if (left > 0 || top > 0) {
            resetContentView();
        }
    }

    /**
     * Returns false here, so the reset after completion in onViewPositionChanged runs only if a
     * subclass overrides this.
     */
    public boolean canSwipeBack() {
        return false;
    }

    public void removeListener(SwipeListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isGestureEnabled()) {
            return false;
        }
        // touchHandled is set only when an intercept callback exists and claimed the gesture; its
        // ACTION_UP goes to onSwipeReleased instead of the drag helper.
        if (edgeDragCallback.touchHandled && event.getAction() == MotionEvent.ACTION_UP) {
            interceptCallback.onSwipeReleased();
            edgeDragCallback.touchHandled = false;
            return false;
        }
        // A pointer-index exception from the helper is treated as no interception.
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        inLayout = true;
        if (contentView != null) {
            // Only the content view is laid out, at the stored drag offset rather than at the
            // origin.
            contentView.layout(contentLeft, contentTop, contentLeft + contentView.getMeasuredWidth(),
                    contentTop + contentView.getMeasuredHeight());
        }
        inLayout = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isGestureEnabled()) {
            return false;
        }
        if (edgeDragCallback.touchHandled && event.getAction() == MotionEvent.ACTION_UP) {
            interceptCallback.onSwipeReleased();
            edgeDragCallback.touchHandled = false;
            return true;
        }
        // While gestures are enabled, every event is consumed after being passed to the helper.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @SuppressWarnings("deprecation")
    public void setShadowResource(int resId, int edgeFlags) {
        Drawable shadowDrawable = getResources().getDrawable(resId);
        setShadow(shadowDrawable, edgeFlags);
    }

    public void addListener(SwipeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public boolean isGestureEnabled() {
        return enableGesture;
    }

    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public void setEdgeSize(int size) {
        dragHelper.setEdgeSize(size);
    }

    /**
     * Sets the edges to track: 1 left, 2 right, 8 bottom or 11 all.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void setScrimColor(int color) {
        this.scrimColor = color;
        invalidate();
    }

    public void setScrollThresHold(float threshold) {
        // Both bounds are exclusive: 0.3 is accepted, while 0 and 1 throw.
        if (threshold >= 1.0f || threshold <= 0) {
            throw new IllegalArgumentException("Threshold value should be between 0 and 1.0");
        }
        this.threshold = threshold;
    }

    public void setSwipeBackInterceptCallback(SwipeInterceptCallback interceptCallback) {
        this.interceptCallback = interceptCallback;
    }

    /**
     * @deprecated use {@link #addListener(SwipeListener)} instead.
     */
    @Deprecated
    public void setSwipeListener(SwipeListener listener) {
        addListener(listener);
    }

    public void setShadow(Drawable shadow, int edgeFlags) {
        // The first matching bit wins, so a combined flag such as 11 sets only the left shadow.
        if ((edgeFlags & 1) != 0) {
            leftShadow = shadow;
        } else if ((edgeFlags & 2) != 0) {
            rightShadow = shadow;
        } else if ((edgeFlags & 8) != 0) {
            bottomShadow = shadow;
        }
        invalidate();
    }

    public class EdgeDragCallback extends EdgeDragHelper.Callback {

        public boolean touchHandled = false;
        public boolean thresholdReached;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // A capture needs the pointer on a tracked edge; trackingEdge is then chosen in the
            // order left, right, bottom.
            boolean dragEnabled = dragHelper.isEdgeTouched(edgeFlags, pointerId);
            if (dragEnabled) {
                if (dragHelper.isEdgeTouched(1, pointerId)) {
                    trackingEdge = 1;
                } else if (dragHelper.isEdgeTouched(2, pointerId)) {
                    trackingEdge = 2;
                } else if (dragHelper.isEdgeTouched(8, pointerId)) {
                    trackingEdge = 8;
                }

                if (listeners != null && !listeners.isEmpty()) {
                    for (SwipeListener listener : listeners) {
                        // Listeners learn the drag edge before any movement; PageSwipeListener
                        // uses this to prepare the window.
                        listener.onStateChanged(trackingEdge);
                    }
                }
                // Arms the one-shot onScrollThresholdReached notification for this drag.
                thresholdReached = true;
            }

            boolean directionCheck = false;
            // Left or right tracking needs checkTouchSlop(2, ...) false, bottom tracking needs
            // checkTouchSlop(1, ...) false, and all edges skip the check. Any other flag
            // combination never captures.
            if (edgeFlags == 1 || edgeFlags == 2) {
                directionCheck = !dragHelper.checkTouchSlop(2, pointerId);
            } else if (edgeFlags == 8) {
                directionCheck = !dragHelper.checkTouchSlop(1, pointerId);
            } else if (edgeFlags == 11) {
                directionCheck = true;
            }

            boolean ret = dragEnabled && directionCheck;
            if (ret) {
                // If the intercept callback claims the gesture, the view is not captured and the
                // next ACTION_UP is routed to onSwipeReleased.
                touchHandled = interceptCallback != null && interceptCallback.shouldIntercept();
            }
            return ret && !touchHandled;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // Gives a non-zero horizontal range only when left or right is tracked: 11 gives 3 and
            // 8 gives 0.
            return edgeFlags & (1 | 2);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Non-zero only when the bottom edge is tracked, e.g. 11 gives 8.
            return edgeFlags & 8;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Left drags stay within [0, width] and right drags within [-width, 0]; e.g. left
            // tracking with width 1080 turns -50 into 0. A bottom drag keeps left at 0.
            int ret = 0;
            if ((trackingEdge & 1) != 0) {
                ret = Math.min(child.getWidth(), Math.max(left, 0));
            } else if ((trackingEdge & 2) != 0) {
                ret = Math.min(0, Math.max(left, -child.getWidth()));
            }
            return ret;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int ret = 0;
            if ((trackingEdge & 8) != 0) {
                // A bottom drag moves the view upward within [-height, 0].
                ret = Math.min(0, Math.max(top, -child.getHeight()));
            }
            return ret;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            if (listeners != null && !listeners.isEmpty()) {
                for (SwipeListener listener : listeners) {
                    listener.onScrolled(state, scrollPercent);
                }
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            if ((trackingEdge & 1) != 0) {
                // The offset is divided by the view size plus the shadow, e.g. left 540 with width
                // 1000 and shadow 80 gives 0.5. The value reaches 1 only once the shadow is off
                // screen too.
                scrollPercent = Math.abs((float) left
                                / (contentView.getWidth() + leftShadow.getIntrinsicWidth()));
            } else if ((trackingEdge & 2) != 0) {
                scrollPercent = Math.abs((float) left
                                / (contentView.getWidth() + rightShadow.getIntrinsicWidth()));
            } else if ((trackingEdge & 8) != 0) {
                scrollPercent = Math.abs((float) top
                                / (contentView.getHeight() + bottomShadow.getIntrinsicHeight()));
            }
            contentLeft = left;
            contentTop = top;
            invalidate();

            // Dropping back below the threshold re-arms the threshold notification.
            if (scrollPercent < threshold && !thresholdReached) {
                thresholdReached = true;
            }
            if (listeners != null && !listeners.isEmpty()) {
                for (SwipeListener listener : listeners) {
                    listener.onScrolled(dragHelper.getViewDragState(), scrollPercent);
                }
            }
            if (listeners != null && !listeners.isEmpty()) {
                // onScrollThresholdReached fires once when the drag state is 1, progress is at or
                // past the threshold and the flag is armed; clearing the flag prevents repeats
                // until it is re-armed.
                boolean isSwipeReleased = dragHelper.getViewDragState() == 1;
                boolean isThresholdReached = scrollPercent >= threshold;
                if (isSwipeReleased && isThresholdReached && thresholdReached) {
                    thresholdReached = false;
                    for (SwipeListener listener : listeners) {
                        listener.onScrollThresholdReached();
                    }
                }
            }

            // Completion listeners run once per swipe, as soon as progress hits 1.
            if (scrollPercent >= 1 && !finishing) {
                finishing = true;
                if (listeners != null && !listeners.isEmpty()) {
                    for (SwipeListener listener : listeners) {
                        if (listener instanceof SwipeBackCompletedListener) {
                            ((SwipeBackCompletedListener) listener).onSwipeBackCompleted();
                        }
                    }
                }
                if (canSwipeBack()) {
                    resetContentView();
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            final int childWidth = releasedChild.getWidth();
            final int childHeight = releasedChild.getHeight();

            int left = 0, top = 0;
            if ((trackingEdge & 1) != 0) {
                // A left swipe settles off screen when flung rightward, or when released at rest
                // past the threshold; otherwise it returns to 0. The extra 10 pixels push progress
                // past 1, e.g. width 1000 and shadow 80 give 1090 / 1080.
                left = xvel > 0 || xvel == 0 && scrollPercent > threshold ? childWidth
                        + leftShadow.getIntrinsicWidth() + 10 : 0;
            } else if ((trackingEdge & 2) != 0) {
                // A right swipe mirrors this: a leftward fling or a rest past the threshold
                // settles at the negative target.
                left = xvel < 0 || xvel == 0 && scrollPercent > threshold ? -(childWidth
                        + leftShadow.getIntrinsicWidth() + 10) : 0;
            } else if ((trackingEdge & 8) != 0) {
                // A bottom swipe settles upward when flung with negative yvel or released past the
                // threshold.
                top = yvel < 0 || yvel == 0 && scrollPercent > threshold ? -(childHeight
                        + bottomShadow.getIntrinsicHeight() + 10) : 0;
            }

            // The settle animation is then advanced frame by frame from computeScroll.
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }
    }

    /**
     * Listeners of this subtype also receive onSwipeBackCompleted when progress reaches 1.
     */
    public interface SwipeBackCompletedListener extends SwipeListener {
        void onSwipeBackCompleted();
    }

    public interface SwipeListener {

        void onScrolled(int state, float scrollPercent);

        void onScrollThresholdReached();

        void onStateChanged(int edgeDirection);
    }

    /**
     * shouldIntercept is asked when a capture would start; onSwipeReleased follows on the
     * ACTION_UP of a claimed gesture.
     */
    public interface SwipeInterceptCallback {

        boolean shouldIntercept();

        void onSwipeReleased();
    }
}
