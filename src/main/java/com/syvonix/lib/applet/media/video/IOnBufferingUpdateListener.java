package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Told how much of the media is buffered (percent).
 * A callback of the player service's binder interface; the service runs in the app's process, so
 * a Stub is handed to the player as it is.
 */
public interface IOnBufferingUpdateListener extends IInterface {

    void onBufferingUpdate(IPlayer player, int percent);

    abstract class Stub extends Binder implements IOnBufferingUpdateListener {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IOnBufferingUpdateListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
