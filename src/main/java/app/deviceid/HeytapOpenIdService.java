/*
 * Binder glue for a remote identifier service named by the descriptor string: asInterface turns an
 * IBinder into a HeytapOpenIdService, and HeytapOpenIdProxy only keeps the binder and returns it
 * from asBinder.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface HeytapOpenIdService extends IInterface {
    abstract class HeytapOpenIdStub extends Binder implements HeytapOpenIdService {
        public static HeytapOpenIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            // A null binder gives null, a same-process object is used only when it implements this
            // interface, and any other binder gets a fresh proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof HeytapOpenIdService)) {
                return new HeytapOpenIdProxy(iBinder);
            }
            return (HeytapOpenIdService) queryLocalInterface;
        }

        public static class HeytapOpenIdProxy implements HeytapOpenIdService {
            public IBinder remote;

            public HeytapOpenIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
