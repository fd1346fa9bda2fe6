/*
 * Client side of a binder interface that maps a string argument to a string identifier.
 * asInterface returns a same-process implementation or wraps the binder in CoolpadDeviceIdProxy,
 * and getIdentifier marshals the call. When the remote side reports the transaction as unhandled,
 * the call goes to the static sDefaultImpl, read through CoolpadDeviceIdStub.getDefaultImpl.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CoolpadDeviceIdService extends IInterface {
    abstract class CoolpadDeviceIdStub extends Binder implements CoolpadDeviceIdService {
        public static CoolpadDeviceIdService getDefaultImpl() {
            return CoolpadDeviceIdProxy.sDefaultImpl;
        }

        public static CoolpadDeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof CoolpadDeviceIdService)) {
                return new CoolpadDeviceIdProxy(iBinder);
            }
            return (CoolpadDeviceIdService) queryLocalInterface;
        }

        public static class CoolpadDeviceIdProxy implements CoolpadDeviceIdService {
            /**
             * Static, so all proxies share it; while it is null, getIdentifier reads the reply
             * parcel even after an unhandled transaction.
             */
            public static CoolpadDeviceIdService sDefaultImpl;

            public IBinder remote;

            public CoolpadDeviceIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the interface token first and then str, and sends them as transaction code 2,
             * so the receiving side must expect that layout.
             */
            public String getIdentifier(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    data.writeString(str);
                    // 远端未处理且存在默认实现时交给默认实现
                    if (this.remote.transact(2, data, reply, 0) || CoolpadDeviceIdStub.getDefaultImpl() == null) {
                        // readException rethrows any exception the remote side wrote into the
                        // reply, so the string is read only after a normal return.
                        reply.readException();
                        str = reply.readString();
                        return str;
                    }
                    // The default implementation is cast to the proxy class, so any other
                    // implementation type makes this line throw ClassCastException.
                    str = ((CoolpadDeviceIdProxy) CoolpadDeviceIdStub.getDefaultImpl()).getIdentifier(str);
                    return str;
                } finally {
                    // Both parcels go back to the pool on every path, including the delegated call
                    // and a thrown exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
