package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Told when a seek finished.
 * A callback of the player service's binder interface; the service runs in the app's process, so
 * a Stub is handed to the player as it is.
 */
public interface IOnSeekCompleteListener extends IInterface {

    void onSeekComplete(IPlayer player);

    abstract class Stub extends Binder implements IOnSeekCompleteListener {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IOnSeekCompleteListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
