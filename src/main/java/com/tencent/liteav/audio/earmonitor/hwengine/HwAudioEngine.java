/*
 * Defines a three-method Binder IPC interface to a system audio engine service, along with the
 * usual stub and proxy pair. Callers turn an IBinder into an HwAudioEngine with asInterface. A
 * proxy then writes the interface token and arguments into a Parcel and sends them with a numbered
 * transaction. On the serving side, onTransact checks the token, reads the arguments in the same
 * order, calls the implementation and writes back an exception marker followed by the result. Both
 * sides must agree on the descriptor, the transaction codes and the order of arguments.
 */
package com.tencent.liteav.audio.earmonitor.hwengine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface HwAudioEngine extends IInterface {
    /**
     * Returns a raw List. The proxy reads it with readArrayList, so its elements must be types a
     * Parcel can write and read back.
     */
    List getEffectList() throws RemoteException;

    boolean isSupported(int type) throws RemoteException;

    void setParameter(String key, String value) throws RemoteException;

    /**
     * Server-side base class; a concrete service extends it and implements the three methods.
     */
    abstract class HwAudioEngineStub extends Binder implements HwAudioEngine {
        /**
         * Written as the interface token on every call and checked by enforceInterface, so both
         * sides must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.huawei.multimedia.audioengine.IHwAudioEngine";
        /**
         * Codes 1 to 3 must match the codes the remote service expects, or calls reach the wrong
         * method.
         */
        private static final int TRANSACTION_GETEFFECTLIST = 1;
        private static final int TRANSACTION_ISSUPPORTED = 2;
        private static final int TRANSACTION_SETPARAMETER = 3;

        /**
         * Returns null for a null binder. If the binder belongs to this process and already
         * implements HwAudioEngine, it is returned directly and calls skip parceling. Otherwise it
         * is wrapped in a proxy that goes through transact.
         */
        public static HwAudioEngine asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof HwAudioEngine))
                    ? new HwAudioEngineProxy(iBinder) : (HwAudioEngine) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The nested checks handle codes 1, 2, 3 and INTERFACE_TRANSACTION. Any other code
            // falls through to Binder.onTransact.
            if (code != TRANSACTION_GETEFFECTLIST) {
                if (code != TRANSACTION_ISSUPPORTED) {
                    if (code != TRANSACTION_SETPARAMETER) {
                        if (code != INTERFACE_TRANSACTION) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        // Answers the interface query with the descriptor alone, without calling
                        // enforceInterface.
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    // enforceInterface throws when the caller's token differs from DESCRIPTOR, so
                    // mismatched callers never reach setParameter.
                    data.enforceInterface(DESCRIPTOR);
                    setParameter(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                boolean isSupported = isSupported(data.readInt());
                reply.writeNoException();
                // A boolean travels as an int: 1 for true, 0 for false. The proxy treats any
                // nonzero value as true.
                reply.writeInt(isSupported ? 1 : 0);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            List effectList = getEffectList();
            reply.writeNoException();
            // writeNoException must come before the payload, because the proxy calls readException
            // before it reads the list.
            reply.writeList(effectList);
            return true;
        }

        /**
         * Client side: each call obtains two Parcels and blocks in transact (flags 0) until the
         * reply arrives.
         */
        static final class HwAudioEngineProxy implements HwAudioEngine {
            private IBinder remote;

            HwAudioEngineProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final List getEffectList() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TRANSACTION_GETEFFECTLIST, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply before the return
                    // value is read.
                    reply.readException();
                    // Uses this class's loader to rebuild list elements; elements whose classes it
                    // cannot load fail to unparcel.
                    return reply.readArrayList(HwAudioEngineProxy.class.getClassLoader());
                } finally {
                    // Runs in finally, so both Parcels go back to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public final boolean isSupported(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    this.remote.transact(TRANSACTION_ISSUPPORTED, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final void setParameter(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(value);
                    this.remote.transact(TRANSACTION_SETPARAMETER, data, reply, 0);
                    // No return value is read; this call only confirms that the service finished
                    // without writing an exception.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
