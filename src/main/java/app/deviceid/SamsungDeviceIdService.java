/*
 * Client side of a binder service whose one call returns a string id. asInterface returns a
 * same-process implementation or wraps the binder in SamsungDeviceIdProxy, whose getId sends the
 * interface token as transaction code 1 and reads one string back.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 三星 IDeviceIdService 的 Binder 接口
 */
public interface SamsungDeviceIdService extends IInterface {
    abstract class SamsungDeviceIdStub extends Binder implements SamsungDeviceIdService {
        /**
         * Returns null for a null binder, the local object when it implements this interface, and
         * otherwise a new proxy around the binder.
         */
        public static SamsungDeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof SamsungDeviceIdService)) {
                return new SamsungDeviceIdProxy(iBinder);
            }
            return (SamsungDeviceIdService) queryLocalInterface;
        }

        public static class SamsungDeviceIdProxy implements SamsungDeviceIdService {
            public IBinder remote;

            public SamsungDeviceIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * The data parcel holds only the interface token; the result is the single string the
             * remote side writes after its exception header.
             */
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // The boolean result of transact is not consulted and there is no default
                    // implementation, so the reply is always read next.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply before the string
                    // is read.
                    reply.readException();
                    String readString = reply.readString();
                    return readString;
                } finally {
                    // Both parcels return to the pool whether the call succeeds or throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
