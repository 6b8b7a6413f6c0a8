// Stands in for androidx.media's minified MediaControllerCompat.MediaControllerImplApi21 (package
// private there): a the framework controller, b its lock, c the callbacks waiting for the session's
// extra binder, d the extra callback of each registered callback, e the session token.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.RemoteException;
import android.util.Log;
import androidx.mediarouter.app.n_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class g_2 {
    public final MediaController a;
    public final Object b = new Object();
    public final List<n_2> c = new ArrayList<>();
    public final HashMap<n_2, f_2> d = new HashMap<>();
    public final SessionToken e;

    public g_2(Context context, MediaSessionCompat.Token token) {
        this.a = new MediaController(context, (MediaSession.Token) token.getToken());
        this.e = new SessionToken(token);
    }

    /** Unregisters a controller callback from the framework controller and the session. */
    public void b(n_2 callback) {
        a.unregisterCallback(callback.a);
        synchronized (b) {
            SessionBinder binder = e.a();
            if (binder != null) {
                try {
                    f_2 extraCallback = d.remove(callback);
                    if (extraCallback != null) {
                        callback.c = null;
                        binder.T(extraCallback);
                    }
                } catch (RemoteException ex) {
                    Log.e("MediaControllerCompat", "Dead object in unregisterCallback.", ex);
                }
            } else {
                c.remove(callback);
            }
        }
    }

    /** The session token; a is its extra binder, null until the session hands it over. */
    public static final class SessionToken {
        public final MediaSessionCompat.Token token;

        SessionToken(MediaSessionCompat.Token token) {
            this.token = token;
        }

        public SessionBinder a() {
            IMediaSession session = token.getExtraBinder();
            return session == null ? null : new SessionBinder(session);
        }
    }

    /** The session's extra binder: S registers an extra callback, T unregisters it. */
    public static final class SessionBinder {
        public final IMediaSession session;

        SessionBinder(IMediaSession session) {
            this.session = session;
        }

        public void S(f_2 callback) throws RemoteException {
            session.registerCallbackListener(callback);
        }

        public void T(f_2 callback) throws RemoteException {
            session.unregisterCallbackListener(callback);
        }
    }
}
