/*
 * Calling side of a Binder interface: each request parcel starts with the descriptor token and is
 * sent as a blocking call, and any exception the remote side wrote into the reply is rethrown.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
  public final String descriptor;
  public final IBinder remote;

  public RemoteProxy(IBinder remote, String descriptor) {
    this.descriptor = descriptor;
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  public final Parcel obtainTokenParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /** Sends the call and returns the reply; the request parcel is always recycled. */
  public final Parcel transact(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      reply.readException();
    } catch (RuntimeException | RemoteException e) {
      // The caller owns and must recycle a returned reply; on failure it is recycled here because
      // none is returned.
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }
}
