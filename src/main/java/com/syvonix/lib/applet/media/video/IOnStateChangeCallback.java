package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Told when the player moves to another state (the state codes of MediaPlayerProxy).
 * A callback of the player service's binder interface; the service runs in the app's process, so
 * a Stub is handed to the player as it is.
 */
public interface IOnStateChangeCallback extends IInterface {

    void onStateChange(IPlayer player, int state);

    abstract class Stub extends Binder implements IOnStateChangeCallback {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IOnStateChangeCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
