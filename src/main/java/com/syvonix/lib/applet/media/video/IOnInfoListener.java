package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Told of the player's info events (MediaPlayer.MEDIA_INFO_*); true when handled.
 * A callback of the player service's binder interface; the service runs in the app's process, so
 * a Stub is handed to the player as it is.
 */
public interface IOnInfoListener extends IInterface {

    boolean onInfo(IPlayer player, int what, int extra);

    abstract class Stub extends Binder implements IOnInfoListener {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IOnInfoListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
