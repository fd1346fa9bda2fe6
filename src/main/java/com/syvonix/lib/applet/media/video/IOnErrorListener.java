package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Told of a playback error (MediaPlayer.MEDIA_ERROR_*); true when handled.
 * A callback of the player service's binder interface; the service runs in the app's process, so
 * a Stub is handed to the player as it is.
 */
public interface IOnErrorListener extends IInterface {

    boolean onError(IPlayer player, int what, int extra);

    abstract class Stub extends Binder implements IOnErrorListener {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IOnErrorListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
