/*
 * Carries two calls, excuteFun with one string and finishWebProcess with none, from one process to
 * another over Android Binder. A caller wraps an IBinder with Stub.asInterface and gets either the
 * same-process object or a Proxy. The Proxy writes the interface token and arguments into a Parcel
 * and sends a numbered transaction. On the other side, Stub.onTransact checks the token, reads the
 * arguments in the same order and calls the method a subclass of Stub implements. When the remote
 * side does not handle a code, Proxy hands the call to the one process-wide default
 * implementation, if one was set.
 */
package com.norteria.webgame;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IPC callback interface from the web process to the main app process.
 */
public interface AppCallBackInterface extends IInterface
{
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements AppCallBackInterface{
        /**
         * Both processes must use the same numbers: excuteFun is FIRST_CALL_TRANSACTION plus 0 and
         * finishWebProcess plus 1, and a mismatch sends a call to the wrong method or to
         * super.onTransact.
         */
        static final int TRANSACTION_excuteFun = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_finishWebProcess = (IBinder.FIRST_CALL_TRANSACTION + 1);

        private static final java.lang.String DESCRIPTOR = "com.norteria.webgame.AppCallBackInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and stub share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.norteria.webgame.AppCallBackInterface interface,
         * generating a proxy if needed.
         */
        public static com.norteria.webgame.AppCallBackInterface asInterface(android.os.IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so it is used directly
            // with no Parcel round trip; a binder from another process gives null here and is
            // wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.norteria.webgame.AppCallBackInterface))) {
                return ((com.norteria.webgame.AppCallBackInterface)iin);
            }
            return new com.norteria.webgame.AppCallBackInterface.Stub.Proxy(obj);
        }

        public static com.norteria.webgame.AppCallBackInterface getDefaultImpl()
        {
            return com.norteria.webgame.AppCallBackInterface.Stub.Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(com.norteria.webgame.AppCallBackInterface impl)
        {
            // The default can be stored once per process: any later call throws, and a null
            // argument returns false without storing anything.
            if (com.norteria.webgame.AppCallBackInterface.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                com.norteria.webgame.AppCallBackInterface.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            else {
                return false;
            }
        }

        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code){
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_excuteFun:
                    // Throws SecurityException unless the Parcel starts with the token that Proxy
                    // wrote with writeInterfaceToken.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // Arguments are read in the order Proxy wrote them, here a single string that
                    // may be null.
                    _arg0 = data.readString();
                    this.excuteFun(_arg0);
                    // Proxy calls readException on the reply, which expects this success header
                    // first.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_finishWebProcess:
                    data.enforceInterface(DESCRIPTOR);
                    this.finishWebProcess();
                    reply.writeNoException();
                    return true;
            }
            // Unknown codes go to Binder, which returns false for them; Proxy reads that false
            // status as the cue to use the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements AppCallBackInterface
        {
            // Default implementation for AppCallBackInterface.
            public static com.norteria.webgame.AppCallBackInterface sDefaultImpl;

            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder()
            {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public void excuteFun(String data) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    // Flag 0 makes this a blocking two-way call, so this thread waits until the
                    // other side's onTransact returns and fills _reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_excuteFun, _data, _reply, 0);
                    // The default implementation is used only when transact returns false and a
                    // default is set; the reply is then not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().excuteFun(data);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    // Both Parcels come from a shared pool and go back to it on every path,
                    // including the early return and a RemoteException thrown by transact.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void finishWebProcess() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_finishWebProcess, _data, _reply, 0);
                    if (!_status && (getDefaultImpl() != null)) {
                        getDefaultImpl().finishWebProcess();
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


        }

    }

    public void excuteFun(String data) throws android.os.RemoteException;

    /**
     * Asks the main process to finish the web process.
     */
    void finishWebProcess() throws RemoteException;


    /**
     * Both calls return without any effect, and asBinder gives null, so there is no binder to pass
     * to another process.
     */
    class Default implements AppCallBackInterface
    {

        @Override
        public void excuteFun(String data) throws RemoteException {

        }

        @Override
        public void finishWebProcess() throws RemoteException {

        }


        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
