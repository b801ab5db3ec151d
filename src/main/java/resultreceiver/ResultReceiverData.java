/*
 * Parcelable wrapper around a ResultReceiver binder. Writing it creates a local ResultReceiverImpl
 * on first use and sends that binder; reading it back resolves the binder to the local object in
 * the same process or to a proxy otherwise. Results reaching the local stub end in
 * onReceiveResult, which subclasses override.
 */
package resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverData implements Parcelable {
    public ResultReceiver receiver;

    /**
     * Empty by default; subclasses override it to handle results.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public class ResultReceiverImpl extends ResultReceiver.ResultReceiverStub {
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Forwards to the enclosing instance, which is why the stub is an inner class.
            ResultReceiverData.this.onReceiveResult(resultCode, resultData);
        }
    }

    public ResultReceiverData(Parcel in) {
        IBinder binder = in.readStrongBinder();
        int flags = ResultReceiver.ResultReceiverStub.defaultFlags;
        ResultReceiver remoteReceiver;
        // A null binder gives a null receiver, and writeToParcel would create a local one if this
        // object is written again.
        if (binder == null) {
            remoteReceiver = null;
        } else {
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // A binder from this process yields the local object; any other gets a proxy.
            remoteReceiver = local != null && local instanceof ResultReceiver
                    ? (ResultReceiver) local
                    : new ResultReceiver.ResultReceiverStub.ResultReceiverProxy(binder);
        }
        receiver = remoteReceiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Synchronised so concurrent writes create only one ResultReceiverImpl.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ResultReceiverImpl();
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    public static final Parcelable.Creator<ResultReceiverData> CREATOR
            = new Parcelable.Creator<ResultReceiverData>() {
        public ResultReceiverData createFromParcel(Parcel in) {
            return new ResultReceiverData(in);
        }

        public ResultReceiverData[] newArray(int size) {
            return new ResultReceiverData[size];
        }
    };
}
