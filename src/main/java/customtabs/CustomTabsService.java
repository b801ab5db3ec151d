/*
 * Binder interface for a custom tabs service, with a client proxy. Each proxy call packs its
 * arguments into a Parcel headed by the interface token, sends it through transact with a fixed
 * code, rethrows any remote exception from the reply and reads a non-zero int as true. Both proxy
 * methods recycle their parcels in finally, even when transact or readException throws.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import customtabs.callback.CustomTabsServiceCallback;

public interface CustomTabsService extends IInterface {
    boolean newSession(CustomTabsServiceCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    /**
     * The stub declares no onTransact; it holds the proxy and the flag value the proxy passes.
     */
    public static abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {
        /**
         * Zero makes transact a synchronous call that waits for the reply.
         */
        public static final int defaultFlags = 0;

        public static class CustomTabsServiceProxy implements CustomTabsService {

            public IBinder _remote;

            public CustomTabsServiceProxy(IBinder iBinder) {
                _remote = iBinder;
            }

            @Override
            public boolean newSession(CustomTabsServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result = false;
                try {
                    // The token must match the descriptor the remote side checks, or the call is
                    // rejected.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback sends a null binder.
                    data.writeStrongBinder(callback != null
                            ? callback.asBinder() : null);
                    // Each method uses its own transaction code, which the remote side dispatches
                    // on.
                    _remote.transact(3, data, reply, defaultFlags);
                    // Throws here if the service reported an exception, before the result is read.
                    reply.readException();
                    _result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result = false;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    _remote.transact(2, data, reply, defaultFlags);
                    reply.readException();
                    _result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder so the proxy can be passed on as a binder.
                return _remote;
            }
        }
    }
}
