/*
 * Gamepad key and motion events are offered first to a GamepadMapper, which may consume them;
 * anything it leaves is serialized into a byte buffer and passed to the Callback. The mapper also
 * calls back into onTouchMotionEvent with touch events it builds, and those go through the same
 * buffer and callback. Every encode writes from offset 0 of the one shared buffer, so the bytes
 * handed to the callback hold only until the next event is encoded.
 */
package com.ixdevia.client.playerextra.gamepad;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

public final class GamepadHandler implements GamepadMapper.TouchListener {
    private static final String TAG = "GamepadHandler";

    private byte[] mEventsBuffer;
    private GamepadMapper mGamepadMapping;
    private Callback mCallback;

    public GamepadHandler(Context context, String rawConfigMapping, Callback callback) {
        mCallback = callback;
        // Holds 1024 bytes and is shared by all three encode paths.
        mEventsBuffer = new byte[32 * 32];
        // Callback and buffer are assigned first because the mapper receives this handler as its
        // touch listener.
        mGamepadMapping = new GamepadMapper(context, rawConfigMapping, this);
    }

    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Without a callback, events are reported as unhandled so the system processes them
        // normally.
        if (null == mCallback) {
            return false;
        }

        if (mGamepadMapping.onMotionEvent(event)) {
            return true;
        }

        int size = kc.EventSerializer.encodeMotionEvent(mEventsBuffer, 0, event);
        mCallback.onInputEvent(mEventsBuffer, size);
        return true;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        if (null == mCallback) {
            return false;
        }

        int eventCode = event.getKeyCode();
        if (mGamepadMapping.onKeyEvent(event)) {
            return true;
        }
        // Keys that are not gamepad buttons and were not taken by the mapper return false, leaving
        // them to other handlers.
        if (KeyEvent.isGamepadButton(eventCode)) {
            int size = kc.EventSerializer.encodeKeyEvent(mEventsBuffer, 0, event);
            mCallback.onInputEvent(mEventsBuffer, size);
            return true;
        }
        return false;
    }

    public void release() {
        // Only the mapper's state is reset; the callback and buffer stay in place.
        mGamepadMapping.resetState();
    }

    @Override
    public void onTouchMotionEvent(MotionEvent motionEvent, int width, int height) {
        if (null == motionEvent || null == mCallback) {
            return;
        }
        // Touch events synthesised by the mapper from gamepad input are encoded with the mapping's
        // coordinate space (width x height from the origin).
        int size = kc.EventSerializer.encodeTouchEvent(mEventsBuffer, 0, motionEvent, 0, 0, width, height);
        mCallback.onInputEvent(mEventsBuffer, size);
    }

    public interface Callback {
        void onInputEvent(byte[] eventData, int size);
    }
}
