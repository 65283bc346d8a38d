/*
 * Carries a result code and Bundle back to the receiver's creator, either within the process or
 * across a binder. When an instance is written to a Parcel it exposes a binder: callback if it
 * already holds one, otherwise a lazily made LocalStub. The CREATOR side reads that binder back as
 * a proxy in callback, and send() forwards through it. A LocalStub that receives a call hands it
 * to onReceiveResult, posted to handler when one is set. The Parcel constructor, used by CREATOR,
 * sets local false and handler null, so instances it builds always take the callback path in
 * send().
 */
package app.media.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

import androidx.annotation.RestrictTo;

@SuppressLint({"BanParcelableUsage"})
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class ResultReceiverCompat implements Parcelable {
    // Rebuilds receivers through the Parcel constructor; newArray returns an array of nulls for
    // the framework to fill.
    public static final Creator<ResultReceiverCompat> CREATOR = new Creator<ResultReceiverCompat>() {
        @Override
        public ResultReceiverCompat createFromParcel(Parcel in) {
            return new ResultReceiverCompat(in);
        }

        @Override
        public ResultReceiverCompat[] newArray(int size) {
            return new ResultReceiverCompat[size];
        }
    };
    // Null until the Parcel constructor reads a proxy or writeToParcel installs a LocalStub; a
    // non-local instance drops results while it is null.
    public IResultReceiver callback;
    public final Handler handler;
    public final boolean local;

    public class LocalStub extends IResultReceiver.Stub {
        public LocalStub() {
        }

        @Override
        public void send(int resultCode, Bundle resultData) {
            // Without a handler, the result is delivered on the binder thread that made the
            // incoming call.
            if (ResultReceiverCompat.this.handler != null) {
                ResultReceiverCompat.this.handler.post(ResultReceiverCompat.this.new ResultRunnable(resultCode, resultData));
            } else {
                ResultReceiverCompat.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    // Captures one result so it can be posted to a Handler and replayed later into
    // onReceiveResult.
    public class ResultRunnable implements Runnable {
        public final int code;
        public final Bundle data;

        public ResultRunnable(int code, Bundle data) {
            this.code = code;
            this.data = data;
        }

        @Override
        public void run() {
            ResultReceiverCompat.this.onReceiveResult(this.code, this.data);
        }
    }

    // Subclass hook for results; the base version ignores them.
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public ResultReceiverCompat(Parcel in) {
        this.local = false;
        this.handler = null;
        // A null binder in the parcel leaves callback null, which turns send() into a no-op.
        this.callback = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    public void send(int resultCode, Bundle resultData) {
        if (this.local) {
            Runnable r = new ResultRunnable(resultCode, resultData);
            if (this.handler != null) {
                this.handler.post(r);
            } else {
                r.run();
            }
        } else if (this.callback != null) {
            try {
                // A RemoteException from the remote side is caught and ignored, and the result is
                // then not delivered.
                this.callback.send(resultCode, resultData);
            } catch (RemoteException e) {
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Locking makes concurrent writers share one LocalStub, so every parcel from this instance
        // carries the same binder.
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new LocalStub();
            }
            // If callback is a proxy from an earlier unparcel, its remote binder is written again,
            // so passing the receiver on still reaches the original owner.
            out.writeStrongBinder(this.callback.asBinder());
        }
    }
}
