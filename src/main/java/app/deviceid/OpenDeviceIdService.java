/*
 * Binder glue for a remote identifier service named by the descriptor string: asInterface converts
 * an IBinder into an OpenDeviceIdService, and OpenDeviceIdProxy only stores the binder for
 * asBinder.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenDeviceIdService extends IInterface {

    abstract class OpenDeviceIdStub extends Binder implements OpenDeviceIdService {
        public static OpenDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                // The instanceof test also covers null, so a same-process object is returned only
                // when it implements this interface; otherwise a new proxy wraps the binder.
                return (iin != null && iin instanceof OpenDeviceIdService) ? (OpenDeviceIdService) iin : new OpenDeviceIdProxy(binder);
            }
        }

        public static class OpenDeviceIdProxy implements OpenDeviceIdService {
            public IBinder remote;

            public OpenDeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
