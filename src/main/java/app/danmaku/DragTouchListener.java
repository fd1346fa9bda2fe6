/*
 * Lets a user drag a view with a finger while keeping it fully on screen, and can slide it to the
 * nearer left or right edge on release. onTouch records the grab offset on down, then clamps each
 * move and applies it through moveTo. On up or cancel it runs snapToEdge, then onDragEnd, and
 * finally turns a short, still touch into a click. onDragStart, onDragEnd and moveTo are hooks
 * that subclasses can override.
 */
package app.danmaku;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import telribex.ContextProvider;

public class DragTouchListener implements View.OnTouchListener {
    /**
     * Set once any single move step reaches edgeSlop; a drag made only of smaller steps still
     * counts as unmoved.
     */
    public boolean moved = false;
    public boolean snapEnabled;
    public long downTime;
    public float offsetX;
    public float offsetY;
    public View target;
    /**
     * -1 means not yet read; the screen sizes and edge slop are fetched from the touched view's
     * context on the first event.
     */
    public int screenWidth = -1;
    public int screenHeight = -1;
    public int edgeSlop = -1;
    public boolean draggable;

    public DragTouchListener(boolean snapEnabled) {
        this(snapEnabled, null);
    }

    public DragTouchListener(boolean snapEnabled,View target) {
        this(snapEnabled, true, target);
    }
    public DragTouchListener(boolean snapEnabled,boolean draggable, View target) {
        this.snapEnabled = snapEnabled;
        this.target = target;
        this.draggable = draggable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (-1 == screenWidth || -1 == screenHeight){
            screenWidth = ContextProvider.getScreenWidth(v.getContext());
            screenHeight = ContextProvider.getScreenHeight(v.getContext());
        }
        if (-1 == edgeSlop){
            edgeSlop = ViewConfiguration.get(v.getContext()).getScaledEdgeSlop();
        }
        float newX, newY;


        int action = event.getAction();
        // With a target set, the listener can sit on one view while another view moves; clicks
        // still go to the touched view.
        View self = (target == null ? v : target);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The offset between the view position and the raw finger position keeps the grab
                // point under the finger as it moves.
                offsetX = self.getX() - event.getRawX();
                offsetY = self.getY() - event.getRawY();
                downTime = System.currentTimeMillis();
                moved = false;
                onDragStart(self);
                break;
            case MotionEvent.ACTION_MOVE:
                newX = event.getRawX() + offsetX;
                newY = event.getRawY() + offsetY;
                if (newX <= 0) {
                    newX = 0;
                }
                if (newY <= 0) {
                    newY = 0;
                }
                // Clamps so the whole view stays on screen: with screenWidth 1080 and width 200,
                // newX stops at 880.
                if (newX > screenWidth - self.getWidth()) {
                    newX = screenWidth - self.getWidth();
                }
                float rangeY = screenHeight - self.getHeight();
                if (newY > rangeY) {
                    newY = rangeY;
                }
                // Compares against the view's position before this step, so moved reflects the
                // size of one step, not of the whole drag.
                if (Math.abs(newX - self.getX()) >= edgeSlop
                    || Math.abs(newY - self.getY()) >= edgeSlop){
                    moved = true;
                }
                moveTo(self, newX, newY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (snapEnabled) {
                    snapToEdge(self);
                }
                onDragEnd(self);
                // a short touch without movement counts as a click
                if (System.currentTimeMillis() - downTime <= 200 && !moved) {
                    v.performClick();
                }
                break;
        }
        // Every event is consumed, so the view's own click handling runs only through
        // performClick.
        return true;
    }

    /** A drag begins (finger down); nothing happens here. */
    public void onDragStart(View self) {
    }

    /** A drag ends (finger up or cancel), after any snap to the edge; nothing happens here. */
    public void onDragEnd(View self) {
    }

    public void moveTo(View self, float newX, float newY) {
        self.setX(newX);
        self.setY(newY);
    }

    public void snapToEdge(View self) {
        // Uses integer halves. With screenWidth 1080, width 200 and x 500, the middle is 600,
        // which is above 540, so the view goes to 880; at x 300 the middle is 400 and it goes to
        // 0.
        float middle = self.getX() + self.getWidth() / 2;
        float destinationX = middle > (screenWidth / 2) ? screenWidth - self.getWidth() : 0;

        // Animates only x, over 300 ms, while y stays put; onDragEnd runs just after the animation
        // starts.
        ObjectAnimator objectAnimator =   ObjectAnimator.ofFloat(self, "x", destinationX);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }
}
