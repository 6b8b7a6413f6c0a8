/*
 * Holds the command sets a session allows a controller and compares them by value, so configs with
 * equal session and player commands are equal and hash alike.
 */
package app.compat;

import androidx.media3.common.Player;
import androidx.media3.session.SessionCommands;

/**
 * The commands a session allows its controller: its own commands and the player's.
 */
public final class PlayerConfig {
    public final SessionCommands sessionCommands;
    public final Player.Commands playerCommands;

    public PlayerConfig(SessionCommands sessionCommands, Player.Commands playerCommands) {
        this.sessionCommands = sessionCommands;
        this.playerCommands = playerCommands;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlayerConfig)) {
            return false;
        }
        PlayerConfig other = (PlayerConfig) o;
        return sessionCommands.equals(other.sessionCommands)
                && playerCommands.equals(other.playerCommands);
    }

    @Override
    public int hashCode() {
        // Uses both fields as equals does, so equal configs share a hash; a null field throws here
        // and in equals.
        return 31 * sessionCommands.hashCode() + playerCommands.hashCode();
    }
}
