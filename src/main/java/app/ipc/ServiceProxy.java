/*
 * Client-side wrapper around a Binder: it sends a prepared argument parcel and returns the reply,
 * rethrowing any exception the remote side wrote into it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements ServiceInterface, IInterface {

    public final IBinder binder;

    public ServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Always recycles arguments, so callers must not reuse them; on success the caller owns
     * results and must recycle it, and flags 0 makes the call synchronous.
     */
    public final Parcel transact(Parcel arguments, int method) throws RemoteException {
        Parcel results = Parcel.obtain();
        try {
            binder.transact(method, arguments, results, 0);
            results.readException();
        } catch (RuntimeException e) {
            results.recycle();
            throw e;
        } finally {
            arguments.recycle();
        }
        return results;
    }

}
