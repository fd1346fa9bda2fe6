package kc;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes controller and touch input into a byte buffer for the cloud player's input channel.
 * Every record starts with a one-byte type, then little-endian fields; each method returns the
 * offset just past the record, so a record written at offset 0 returns its size. Pointers that do
 * not fit into the buffer are left out.
 */
public final class EventSerializer {
    public static final byte TYPE_KEY = 1;
    public static final byte TYPE_MOTION = 2;
    public static final byte TYPE_TOUCH = 3;

    /** Gamepad axes sent for a motion event, in this order. */
    private static final int[] AXES = {
            MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ,
            MotionEvent.AXIS_LTRIGGER, MotionEvent.AXIS_RTRIGGER, MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y
    };

    private static final int POINTER_SIZE = 4 + 4 + 4;

    private EventSerializer() {
    }

    private static ByteBuffer wrap(byte[] buffer, int offset) {
        return ByteBuffer.wrap(buffer, offset, buffer.length - offset).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * type, action, keyCode, metaState, repeatCount, deviceId, eventTime
     */
    public static int encodeKeyEvent(byte[] buffer, int offset, KeyEvent event) {
        ByteBuffer out = wrap(buffer, offset);
        out.put(TYPE_KEY);
        out.putInt(event.getAction());
        out.putInt(event.getKeyCode());
        out.putInt(event.getMetaState());
        out.putInt(event.getRepeatCount());
        out.putInt(event.getDeviceId());
        out.putLong(event.getEventTime());
        return out.position();
    }

    /**
     * type, action, source, deviceId, axis count, the axis values, eventTime
     */
    public static int encodeMotionEvent(byte[] buffer, int offset, MotionEvent event) {
        ByteBuffer out = wrap(buffer, offset);
        out.put(TYPE_MOTION);
        out.putInt(event.getActionMasked());
        out.putInt(event.getSource());
        out.putInt(event.getDeviceId());
        out.putInt(AXES.length);
        for (int axis : AXES) {
            out.putFloat(event.getAxisValue(axis));
        }
        out.putLong(event.getEventTime());
        return out.position();
    }

    /**
     * type, action, action index, the viewport (left, top, width, height), pointer count, then per
     * pointer its id and x/y inside the viewport, eventTime
     */
    public static int encodeTouchEvent(byte[] buffer, int offset, MotionEvent event,
                                       int left, int top, int width, int height) {
        ByteBuffer out = wrap(buffer, offset);
        out.put(TYPE_TOUCH);
        out.putInt(event.getActionMasked());
        out.putInt(event.getActionIndex());
        out.putInt(left);
        out.putInt(top);
        out.putInt(width);
        out.putInt(height);
        int room = (out.remaining() - 4 - 8) / POINTER_SIZE;
        int count = Math.max(0, Math.min(event.getPointerCount(), room));
        out.putInt(count);
        for (int i = 0; i < count; i++) {
            out.putInt(event.getPointerId(i));
            out.putFloat(event.getX(i) - left);
            out.putFloat(event.getY(i) - top);
        }
        out.putLong(event.getEventTime());
        return out.position();
    }
}
