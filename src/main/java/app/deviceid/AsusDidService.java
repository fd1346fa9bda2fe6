/*
 * Binder glue for a remote device-identifier service named by the descriptor string: asInterface
 * turns an IBinder into an AsusDidService, and AsusDidProxy only holds a binder from another
 * process and returns it from asBinder.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AsusDidService extends IInterface {
    abstract class AsusDidStub extends Binder implements AsusDidService {
        public static AsusDidService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            // A same-process object is used only when it implements this interface; any other
            // binder is wrapped in a new proxy on each call, and a null binder gives null.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof AsusDidService)) {
                return new AsusDidProxy(iBinder);
            }
            return (AsusDidService) queryLocalInterface;
        }

        public static class AsusDidProxy implements AsusDidService {
            public IBinder remote;

            public AsusDidProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
