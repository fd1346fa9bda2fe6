package app.camera;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds a view together with a copy of a {@link MotionEvent} obtained via
 * {@link MotionEvent#obtain}; {@link #recycle()} returns the copy to the
 * internal pool.
 */
public final class TouchEventHolder {

    public final View view;
    public final MotionEvent motionEvent;

    /** Copies the source MotionEvent; call {@link #recycle()} when done. */
    public TouchEventHolder(View v, MotionEvent evt) {
        this.view = v;
        // Copy, not a reference, because the framework may recycle the original after the listener
        // returns.
        this.motionEvent = MotionEvent.obtain(evt);
    }

    /** Return the held {@link #motionEvent} to the {@link MotionEvent} internal pool. */
    public void recycle() {
        this.motionEvent.recycle();
    }
}
