/*
 * Relays key and touch events from a bound view to an InputListener; both the view and the
 * listener arrive through named callbacks, and offer refuses every pushed object.
 */
package app.camera2;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.camera.Callback;
import app.camera.BaseSink;
import app.player2.InputListener;

public final class CameraViewInput extends BaseSink implements View.OnTouchListener, View.OnKeyListener {

    public View cameraView;
    public InputListener uiCallback;

    public CameraViewInput() {
        super("CameraViewInput", 2, null);
        this.registerCallbacks();
    }

    @Override
    public boolean offer(Object o) {
        return false;
    }

    /**
     * With no listener the event is reported as unhandled, so the view's default handling
     * proceeds.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return uiCallback != null && uiCallback.onKey(v, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return uiCallback != null && uiCallback.onTouch(v, event);
    }

    /**
     * A payload that is not an InputListener clears the listener, and a payload that is not a View
     * unbinds the current view.
     */
    public final void registerCallbacks() {
        this.callbacks.put("setUICallback", new Callback() {
            @Override
            public void deliver(Object o) {
                if (o instanceof InputListener) {
                    CameraViewInput.this.uiCallback = (InputListener) o;
                } else {
                    CameraViewInput.this.uiCallback = null;
                }
            }
        });
        this.callbacks.put("bindCameraView", new Callback() {
            @Override
            public void deliver(Object o) {
                if (o instanceof View) {
                    CameraViewInput.this.attachView((View) o);
                } else {
                    CameraViewInput.this.attachView(null);
                }
            }
        });
    }

    /**
     * A new view replaces the stored reference; null removes both listeners from the current view
     * and forgets it.
     */
    public final void attachView(View cameraView) {
        if (cameraView != null) {
            this.cameraView = cameraView;
            this.cameraView.setOnKeyListener(this);
            this.cameraView.setOnTouchListener(this);
        } else if (this.cameraView != null) {
            this.cameraView.setOnKeyListener(null);
            this.cameraView.setOnTouchListener(null);
            this.cameraView = null;
        }
    }
}
