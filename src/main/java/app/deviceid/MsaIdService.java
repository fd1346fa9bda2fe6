/*
 * Client side of a binder interface whose single call returns a string id. asInterface returns a
 * same-process implementation or wraps the binder in MsaIdProxy, and getId sends transaction code
 * 1 with only the interface token. If the remote side reports the call as unhandled and a static
 * default implementation is set, getId is forwarded to that default instead.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MsaIdService extends IInterface {


    public static abstract class MsaIdStub extends Binder implements MsaIdService {

        public static MsaIdService getDefaultImpl() {
            return MsaIdProxy.sDefaultImpl;
        }

        public static MsaIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof MsaIdService)) {
                return new MsaIdProxy(iBinder);
            }
            return (MsaIdService) queryLocalInterface;
        }

        public static class MsaIdProxy implements MsaIdService {
            /**
             * Static and shared by every proxy; while it is null, getId always reads the reply
             * parcel.
             */
            public static MsaIdService sDefaultImpl;

            public IBinder remote;

            public MsaIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Takes no arguments, so the data parcel carries only the interface token.
             */
            public String getId() throws RemoteException {
                String string;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    // 远端未处理且存在默认实现时交给默认实现
                    if (this.remote.transact(1, data, reply, 0) || MsaIdStub.getDefaultImpl() == null) {
                        reply.readException();
                        string = reply.readString();
                        return string;
                    }
                    // The default is cast to MsaIdProxy, so any other implementation type throws
                    // ClassCastException here.
                    string = ((MsaIdProxy) MsaIdStub.getDefaultImpl()).getId();
                    return string;
                } finally {
                    // Both parcels are recycled on every path, including the forwarded call and
                    // exceptions from transact or readException.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
