/*
 * Defines the binder contract between the web-game process and the main app process, with a
 * serving side and a calling side built on the same codes and parcel layout. Stub is extended by
 * the serving side: onTransact reads each incoming call from a Parcel, runs the matching abstract
 * method and writes the result. Proxy is what a caller gets from asInterface on a binder from
 * another process: each method packs a Parcel, transacts and unpacks the reply. Both sides must
 * agree on the descriptor, the transaction codes and the order of written values, or calls reach
 * the wrong method or misread their data.
 */
package com.norteria.webgame;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IPC interface of the main app process, served by WebProcessService to the web-game process.
 */
public interface ShareInfoInterface extends IInterface
{
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements ShareInfoInterface {
        /**
         * Written first into every request and checked by enforceInterface; queryLocalInterface
         * also looks up the stub under this name.
         */
        private static final java.lang.String DESCRIPTOR = "com.norteria.webgame.ShareInfoInterface";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order, from finishAct at +0
         * to backToApp at +9; renumbering one side only would run a different method than the
         * caller asked for.
         */
        static final int TRANSACTION_finishAct = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_auth = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getUser = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getDevice = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_login = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_logout = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_killProcess = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_jumpAppPager = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_backToApp = (IBinder.FIRST_CALL_TRANSACTION + 9);

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registering under DESCRIPTOR lets asInterface in the same process find this object
            // and skip the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a ShareInfoInterface, generating a proxy if needed.
         */
        public static ShareInfoInterface asInterface(IBinder obj)
        {
            // A null binder gives a null interface, so callers must check it, as the activity's
            // service connection does with ?.
            if ((obj == null)) {
                return null;
            }
            // In the serving process the binder is the Stub itself, which is returned directly so
            // calls are plain method calls with no parcels; otherwise a Proxy wraps the remote
            // binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ShareInfoInterface))) {
                return ((ShareInfoInterface) iin);
            }
            return new ShareInfoInterface.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            // The stub is its own binder, so the object returned can be passed across processes as
            // is.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The system's descriptor query is answered without a token check, since the
                // caller sends no arguments.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_finishAct: {
                    // enforceInterface reads the token the proxy wrote first and throws when it
                    // does not match this descriptor, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg_sharkid = data.readString();
                    this.finishAct(_arg_sharkid);
                    // The no-exception marker goes before any result because the proxy calls
                    // readException before reading values.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_auth: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.auth();
                    reply.writeNoException();
                    // Booleans travel as ints, true as 1 and false as 0; the proxy treats any
                    // nonzero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getUser: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getUser();
                    reply.writeNoException();
                    // writeString keeps a null result distinct from an empty string, and the
                    // proxy's readString returns it unchanged.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDevice();
                    reply.writeNoException();
                    // The device string is written the same way as getUser's result, right after
                    // the marker.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_login: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.login();
                    reply.writeNoException();
                    // Same int encoding as auth, read back by login on the proxy side.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_logout: {
                    data.enforceInterface(DESCRIPTOR);
                    this.logout();
                    // Void calls reply with the marker alone, which is still needed for the
                    // proxy's readException.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_killProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    this.killProcess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a binder and is wrapped by
                    // AppCallBackInterface.Stub.asInterface, so the serving side holds a handle it
                    // can use to call back into the web process.
                    AppCallBackInterface _arg_appCallBackInterface = AppCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg_appCallBackInterface);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_jumpAppPager: {
                    data.enforceInterface(DESCRIPTOR);
                    // The single string is read in the same position the proxy wrote it, right
                    // after the token.
                    String _arg_jsonData = data.readString();
                    boolean _result = this.jumpAppPager(_arg_jsonData);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_backToApp: {
                    data.enforceInterface(DESCRIPTOR);
                    // backToApp carries no arguments or result, so only the token is checked.
                    this.backToApp();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed here go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ShareInfoInterface
        {
            /**
             * Every call is sent through this remote binder with transact.
             */
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                // Returns the remote binder rather than the proxy, so passing this interface on
                // sends the original remote object.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor()
            {
                // The proxy reports the same descriptor it writes as its request token.
                return DESCRIPTOR;
            }

            @Override
            public void finishAct(String sharkid) throws RemoteException
            {
                // Both parcels come from a pool and are recycled in finally, even when transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sharkid);
                    // Flags 0 make this a two-way call: the calling thread waits until the serving
                    // side's onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_finishAct, _data, _reply, 0);
                    // readException rethrows an exception the serving side wrote into the reply;
                    // otherwise it consumes the marker.
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean auth() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_auth, _data, _reply, 0);
                    _reply.readException();
                    // The result is read after the marker, in the same order the stub wrote them.
                    _result = (0 != _reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getUser() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUser, _data, _reply, 0);
                    _reply.readException();
                    // A null string written by the stub comes back as null here.
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getDevice() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDevice, _data, _reply, 0);
                    _reply.readException();
                    // Read the same way as getUser's result, after the marker.
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean login() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_login, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int from the stub reads as true.
                    _result = (0 != _reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void logout() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_logout, _data, _reply, 0);
                    // logout has no result, so the reply holds only the marker.
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void killProcess() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_killProcess, _data, _reply, 0);
                    // killProcess likewise sends only the token and reads only the marker.
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(AppCallBackInterface appCallBackInterface) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The callback's binder is sent, or a null binder when there is no callback;
                    // the stub side gets it back with readStrongBinder.
                    _data.writeStrongBinder(((appCallBackInterface != null)) ? (appCallBackInterface.asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean jumpAppPager(String jsonData) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The JSON string follows the token, matching the single readString on the
                    // stub side.
                    _data.writeString(jsonData);
                    mRemote.transact(Stub.TRANSACTION_jumpAppPager, _data, _reply, 0);
                    _reply.readException();
                    // true when the serving side returned 1 or any other nonzero value.
                    _result = (0 != _reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void backToApp() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_backToApp, _data, _reply, 0);
                    // Like the other void calls, only the marker is read, but an exception from
                    // the serving side still reaches the caller.
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Tells the main process that the named web activity finished.
     */
    void finishAct(String sharkid) throws RemoteException;

    /**
     * Asks the main process for the login state; true when a user is logged in.
     */
    boolean auth() throws RemoteException;

    /**
     * The logged-in user as JSON, or empty.
     */
    String getUser() throws RemoteException;

    /**
     * The device info JSON of the main app.
     */
    String getDevice() throws RemoteException;

    /**
     * Asks the main process to open its login page.
     */
    boolean login() throws RemoteException;

    /**
     * Logs the user out in the main process.
     */
    void logout() throws RemoteException;

    /**
     * Asks the main process to end the web process.
     */
    void killProcess() throws RemoteException;

    /**
     * Registers the callback that the web process calls back on.
     */
    void registerCallback(AppCallBackInterface appCallBackInterface) throws RemoteException;

    /**
     * Opens an app page described by the JSON; true when the main process handled it.
     */
    boolean jumpAppPager(String jsonData) throws RemoteException;

    /**
     * Brings the main app to the front.
     */
    void backToApp() throws RemoteException;
}
