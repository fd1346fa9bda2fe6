package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Told, while playing, where playback is (ms) and how long the media is (ms).
 * A callback of the player service's binder interface; the service runs in the app's process, so
 * a Stub is handed to the player as it is.
 */
public interface IOnPositionChangeCallback extends IInterface {

    void onPositionChange(IPlayer player, int position, int duration);

    abstract class Stub extends Binder implements IOnPositionChangeCallback {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IOnPositionChangeCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
