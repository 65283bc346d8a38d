/*
 * Defines a binder interface with one call, addCallback, and the client-side plumbing that reaches
 * it. asInterface returns the in-process object when the binder is local. Otherwise it wraps the
 * binder in MediaSessionProxy, which turns addCallback into a binder transaction carrying the
 * callback's binder.
 */
package app.media.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.IMediaControllerCallback;

public interface IMediaSession extends IInterface {
    void addCallback(IMediaControllerCallback callbackStub) throws RemoteException;

    abstract class MediaSessionStub extends Binder implements IMediaSession {
        /**
         * Returns null for a null binder. queryLocalInterface finds an object only when the binder
         * is local and registered under the same descriptor string.
         */
        public static IMediaSession asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
                if (iin != null && iin instanceof IMediaSession) {
                    return (IMediaSession) iin;
                } else {
                    return new MediaSessionProxy(obj);
                }
            }
        }

        public static class MediaSessionProxy implements IMediaSession {
            public IBinder binder;

            public MediaSessionProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            @Override
            public void addCallback(IMediaControllerCallback callbackStub) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The interface token must equal the descriptor that the receiving side
                    // checks, or that side rejects the transaction.
                    _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // callbackStub must be non-null, since asBinder is called on it.
                    _data.writeStrongBinder(callbackStub.asBinder());
                    // transaction code 3 registers the callback with the remote session
                    this.binder.transact(3, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
