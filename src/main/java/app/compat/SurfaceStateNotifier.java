/*
 * Sends one surface change to a remote session, using the owner's id and the sequence supplied by
 * the caller.
 */
package app.compat;

import android.os.RemoteException;

public final class SurfaceStateNotifier implements RemoteCall {
    public final int kind;
    public final SurfaceListener owner;

    public SurfaceStateNotifier(SurfaceListener surfaceListener, int kind) {
        this.kind = kind;
        this.owner = surfaceListener;
    }

    @Override
    public final void call(RemoteSession remoteSession, int sequence) throws RemoteException {
        // Kinds 0 and 2 send the owner's surface as it is when call runs, while kind 1 and any
        // other kind send null. A RemoteException from setSurface propagates to the caller.
        switch (this.kind) {
            case 0:
                BoundServiceHolder boundServiceHolder = this.owner.owner;
                remoteSession.setSurface(boundServiceHolder.id, sequence, boundServiceHolder.surface);
                break;
            case 1:
                remoteSession.setSurface(this.owner.owner.id, sequence, null);
                break;
            case 2:
                BoundServiceHolder boundServiceHolder2 = this.owner.owner;
                remoteSession.setSurface(boundServiceHolder2.id, sequence, boundServiceHolder2.surface);
                break;
            default:
                remoteSession.setSurface(this.owner.owner.id, sequence, null);
                break;
        }
    }
}
