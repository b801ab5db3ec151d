/*
 * Binder interface for receiving a result code and an optional Bundle. The stub attaches itself
 * under its descriptor, answers interface queries and decodes transaction 1 into a call on
 * ResultReceiverData.ResultReceiverImpl; the proxy only wraps a remote binder.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiver extends IInterface {

    static abstract class ResultReceiverStub extends Binder implements ResultReceiver {
        private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

        public static final int defaultFlags = 0;

        public ResultReceiverStub() {
            // Lets queryLocalInterface in the same process return this object, so
            // ResultReceiverData uses it directly instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel from, Parcel to, int flags) throws RemoteException  {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the standard interface query with the descriptor.
                    to.writeString(DESCRIPTOR);
                    return true;

                case 1:
                    // Rejects a parcel whose token differs from the descriptor.
                    from.enforceInterface(DESCRIPTOR);
                    int result = from.readInt();
                    Bundle bundle;
                    // A leading int says whether a Bundle follows: non-zero reads one, zero gives
                    // null.
                    if (0 != from.readInt()) {
                        bundle = Bundle.CREATOR.createFromParcel(from);
                    } else {
                        bundle = null;
                    }

                    // Deliver the result to the owning ResultReceiverData.
                    ((ResultReceiverData.ResultReceiverImpl)this)
                            .onReceiveResult(result, bundle);

                    return true;
            }
            // Other codes go to Binder's default handling.
            return super.onTransact(code, from, to, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class ResultReceiverProxy implements ResultReceiver {
            public IBinder remote;

            public ResultReceiverProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
