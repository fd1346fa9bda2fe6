package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Told when the player finished preparing its media.
 * A callback of the player service's binder interface; the service runs in the app's process, so
 * a Stub is handed to the player as it is.
 */
public interface IOnPreparedListener extends IInterface {

    void onPrepared(IPlayer player);

    abstract class Stub extends Binder implements IOnPreparedListener {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IOnPreparedListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
