package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder interface of the video player service (PlayerService): it gives the player of a
 * player id of a page of an applet, making it on first use.
 */
public interface IPlayerBinder extends IInterface {

    IPlayer getPlayer(String appId, int pageId, String playerId);

    abstract class PlayerBinderBase extends Binder implements IPlayerBinder {
        static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IPlayerBinder";

        public PlayerBinderBase() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The player service of the binder a bind returned. The service runs in the app's own
         * process (no android:process), so the binder is the service's object itself.
         */
        public static IPlayerBinder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPlayerBinder) {
                return (IPlayerBinder) local;
            }
            throw new IllegalStateException("The player service must run in the app's process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
