/*
 * Binder glue for a remote device-identifier service named by the descriptor string: asInterface
 * converts an IBinder into a ZuiDeviceIdService, and ZuiDeviceIdProxy just keeps the binder and
 * returns it from asBinder.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ZuiDeviceIdService extends IInterface {
    abstract class ZuiDeviceIdStub extends Binder implements ZuiDeviceIdService {
        public static ZuiDeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            // A same-process object is used only when it implements this interface; any other
            // binder gets a new proxy on each call, and null input returns null.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ZuiDeviceIdService)) {
                return new ZuiDeviceIdProxy(iBinder);
            }
            return (ZuiDeviceIdService) queryLocalInterface;
        }

        public static class ZuiDeviceIdProxy implements ZuiDeviceIdService {
            public IBinder remote;

            public ZuiDeviceIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
