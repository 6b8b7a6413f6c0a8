package app.compat;

/**
 * The parts of a player state update that the session left out of it, so that the values held
 * before stay in force.
 */
public final class CommandSet {
    public static final CommandSet EMPTY = new CommandSet(false, false);

    /** The playlist was left out of the update. */
    public final boolean timelineExcluded;
    /** The player's info (the metadata it shows) was left out of the update. */
    public final boolean infoExcluded;

    public CommandSet(boolean timelineExcluded, boolean infoExcluded) {
        this.timelineExcluded = timelineExcluded;
        this.infoExcluded = infoExcluded;
    }
}
