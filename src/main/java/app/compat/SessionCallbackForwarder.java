/*
 * Forwards session-level events to a PlayerListener. A flag set becomes a Player.Events object for
 * onEvents, and a plain invoke reports the current state from the session's handler.
 */
package app.compat;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import app.parcel.PlayerListener;
import app.util.FlagsCallback;
import app.util.ListenerEvent;

public final class SessionCallbackForwarder implements ListenerEvent, FlagsCallback {
    public final androidx.media3.session.a_2 commandButton;

    public SessionCallbackForwarder(androidx.media3.session.a_2 session) {
        this.commandButton = session;
    }

    @Override // app.util.FlagsCallback
    public void onFlags(Object obj, FlagSet eventFlags) {
        PlayerListener playerListener = (PlayerListener) obj;
        androidx.media3.session.a_2 session = this.commandButton;
        // Throws NullPointerException for a null session before the listener is called. The Events
        // object wraps the given flags and is passed along with session.b.
        session.getClass();
        Player.Events playerEvents = new Player.Events(eventFlags);
        playerListener.onEvents(session.b, playerEvents);
    }

    @Override // app.util.ListenerEvent
    public void invoke(Object obj) {
        ((PlayerListener) obj).onStateChanged(((SessionCommandHandler) this.commandButton.m.handler).state);
    }
}
