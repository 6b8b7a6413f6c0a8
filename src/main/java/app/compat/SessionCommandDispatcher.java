package app.compat;

import java.util.List;

/**
 * A command of a session that hands the media items a controller sent to the player.
 */
public interface SessionCommandDispatcher {
    void applyItems(SessionState sessionState, ControllerKey controllerKey, List list);
}
