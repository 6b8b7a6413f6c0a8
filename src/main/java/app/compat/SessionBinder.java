package app.compat;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import app.parcel.BundleListParcel;

/**
 * The session's side of the binder: each call names the calling controller and the sequence
 * number of the request.
 */
public interface SessionBinder extends RemoteSession {
    void setItems(IBinder controller, int sequence, BundleListParcel items) throws RemoteException;

    void setPlaybackRate(IBinder controller, int sequence, Bundle playbackRate) throws RemoteException;

    void setAttributes(IBinder controller, int sequence, Bundle attributes) throws RemoteException;

    void setSelectionParameters(IBinder controller, int sequence, Bundle parameters)
            throws RemoteException;
}
