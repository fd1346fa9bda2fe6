/*
 * Base for input sinks that take touch and key events from a bound video view and pass them to
 * AcsInputEx. It accepts no stream data. Instead, the "setUICallback", "changeOrientation" and
 * "bindVideoView" commands set the UI touch callback, the packed orientation and the bound view,
 * the last through the subclass's attachView. updateViewport turns the view size and orientation
 * into the window size given to DeviceInfo, and sends both orientation modes to AcsInputEx.
 */
package app.player;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import app.camera.Callback;
import app.camera.BaseSink;
import device.DeviceInfoHolder;
import app.player2.InputListener;

import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.DeviceInfo;

public abstract class InputBase extends BaseSink implements View.OnTouchListener {
    public final AcsInputEx touchInput = new AcsInputEx();
    /**
     * Read once at construction. When touch input is disabled, onTouch still calls uiCallback but
     * consumes the event without passing it to AcsInputEx.
     */
    public final boolean useTouchInput = !DeviceInfoHolder.getInstance().isTouchInputDisabled();
    public View boundView;
    /**
     * The low byte is the primary mode and the next byte the secondary mode. The initial -1 gives
     * 255 for both, so updateViewport sets no window size until an orientation arrives.
     */
    public int orientation = -1;
    public InputListener uiCallback;

    public InputBase(String name) {
        super(name, 2, null);
        registerCommands();
    }

    @Override
    public boolean offer(Object object) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (uiCallback != null) {
            uiCallback.onTouch(v, event);
        }

        if (useTouchInput) {
            return touchInput.onTouch(v, event);
        }

        return true;
    }

    public void updateViewport(int width, int height) {
        int primary = this.getPrimaryMode();
        int secondary = this.getSecondaryMode();

        // Mode 1 reports the shorter side first and mode 2 the longer side first. A 1920x1080 view
        // gives 1080x1920 under mode 1 and 1920x1080 under mode 2; any other mode leaves the
        // window size unchanged.
        if (primary == 1) {
            int x = Math.min(width, height);
            int y = Math.max(width, height);
            DeviceInfo.getInstance().setWindowSize(x, y);
        } else if (primary == 2) {
            int x = Math.max(width, height);
            int y = Math.min(width, height);
            DeviceInfo.getInstance().setWindowSize(x, y);
        }

        AcsInputEx.sendPointer(primary, secondary);
    }

    private int getPrimaryMode() {
        return orientation & 0xff;
    }

    private int getSecondaryMode() {
        return (orientation >> 8) & 0xff;
    }

    private void registerCommands() {
        callbacks.put("setUICallback", new Callback() {
            @Override
            public void deliver(Object o) {
                if (o instanceof InputListener) {
                    uiCallback = (InputListener) o;
                } else {
                    uiCallback = null;
                }
            }
        });
        callbacks.put("changeOrientation", new Callback() {
            @Override
            public void deliver(Object o) {
                if (o instanceof Point) {
                    // Only the Point's y is used, and the viewport is recomputed only while a view
                    // is bound.
                    orientation = ((Point) o).y;
                    if (boundView != null) {
                        updateViewport(boundView.getWidth(), boundView.getHeight());
                    }
                }
            }
        });
        callbacks.put("bindVideoView", new Callback() {
            @Override
            public void deliver(Object o) {
                if (o instanceof View) {
                    attachView((View) o);
                } else {
                    attachView(null);
                }
            }
        });
    }

    public abstract void attachView(View view);
}
