package app.compat;

import app.parcel.EventFlags;
import app.parcel.PlayerEvents;
import app.parcel.PlayerListener;
import app.util.FlagsCallback;
import app.util.ListenerEvent;

/**
 * One wrapper serves two callbacks. onFlags reports grouped events, and invoke reports the
 * playback state.
 */
public final class SessionCallbackForwarder implements ListenerEvent, FlagsCallback {
    public final androidx.media3.session.a_2 commandButton;

    public SessionCallbackForwarder(androidx.media3.session.a_2 session) {
        this.commandButton = session;
    }

    @Override // app.util.FlagsCallback
    public void onFlags(Object obj, EventFlags eventFlags) {
        PlayerListener playerListener = (PlayerListener) obj;
        androidx.media3.session.a_2 session = this.commandButton;
        // getClass forces a NullPointerException for a null wrapped session before the listener is
        // called.
        session.getClass();
        // A new PlayerEvents is built on each call, so listeners never share one across calls.
        PlayerEvents playerEvents = new PlayerEvents(eventFlags);
        playerListener.onEvents(session.b, playerEvents);
    }

    @Override // app.util.ListenerEvent
    public void invoke(Object obj) {
        ((PlayerListener) obj).onStateChanged(((SessionCommandHandler) this.commandButton.m.handler).state);
    }
}
