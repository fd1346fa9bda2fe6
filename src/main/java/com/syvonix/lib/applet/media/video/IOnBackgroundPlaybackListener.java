package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Told when the player goes into or out of background playback.
 * A callback of the player service's binder interface; the service runs in the app's process, so
 * a Stub is handed to the player as it is.
 */
public interface IOnBackgroundPlaybackListener extends IInterface {

    void onBackgroundPlayback(IPlayer player, boolean enabled);

    abstract class Stub extends Binder implements IOnBackgroundPlaybackListener {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IOnBackgroundPlaybackListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
