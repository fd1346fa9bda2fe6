package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Told when playback reached the end.
 * A callback of the player service's binder interface; the service runs in the app's process, so
 * a Stub is handed to the player as it is.
 */
public interface IOnCompletionListener extends IInterface {

    void onCompletion(IPlayer player);

    abstract class Stub extends Binder implements IOnCompletionListener {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IOnCompletionListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
