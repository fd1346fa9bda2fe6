/*
 * Reads an open device identifier and a flag from a bound binder service through two raw
 * transactions. asInterface wraps a raw binder in the stub's interface, and serviceAction returns
 * both results as a Pair of the id string and a boolean.
 */
package app.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import app.deviceid.OpenDeviceIdService;
import app.storage.ServiceConnector;

public class OpenDeviceIdClient implements ServiceConnector.ServiceCallback {

    public OpenDeviceIdClient(OpenDeviceIdProvider enhancer) {
    }

    @Override
    public Object serviceAction(Object service) throws RemoteException {
        OpenDeviceIdService deviceIdService = (OpenDeviceIdService) service;
        // A null service yields null instead of a Pair, so callers must handle both.
        if (deviceIdService == null) {
            return null;
        }
        // The cast needs the stub's proxy, because it exposes the remote binder used by the direct
        // transact calls.
        OpenDeviceIdService.OpenDeviceIdStub.OpenDeviceIdProxy proxy = (OpenDeviceIdService.OpenDeviceIdStub.OpenDeviceIdProxy) deviceIdService;

        // Transaction 1 returns the identifier string
        String deviceId;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Each request starts with the interface token that the remote side checks.
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the result is
            // read.
            reply.readException();
            deviceId = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        // Transaction 2 returns a flag encoded as an int
        boolean trackingEnabled;
        Parcel flagData = Parcel.obtain();
        Parcel flagReply = Parcel.obtain();
        try {
            flagData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.remote.transact(2, flagData, flagReply, 0);
            flagReply.readException();
            // Any nonzero int means true, so 1 and -1 both give true and only 0 gives false.
            trackingEnabled = flagReply.readInt() != 0;
        } finally {
            flagReply.recycle();
            flagData.recycle();
        }
        return new Pair<>(deviceId, trackingEnabled);
    }

    @Override
    public Object asInterface(IBinder binder) {
        return OpenDeviceIdService.OpenDeviceIdStub.asInterface(binder);
    }
}
