package app.compat;

import android.util.Pair;
import app.parcel.ItemMetadata;

/**
 * Merges a player state update into the state held before it.
 */
public final class CommandMerger {
    private CommandMerger() {}

    /**
     * The new state with every part that {@code newCommands} left out taken from the old state
     * (the info from {@code metadata} when the old state has none), and the parts left out of
     * both updates.
     */
    public static Pair<SessionCommandHandler, CommandSet> merge(
            SessionCommandHandler oldHandler,
            CommandSet oldCommands,
            SessionCommandHandler newHandler,
            CommandSet newCommands,
            ItemMetadata metadata) {
        SessionCommandHandler merged = copy(newHandler);
        if (newCommands.timelineExcluded) {
            merged.timeline = oldHandler.timeline;
        }
        if (newCommands.infoExcluded) {
            merged.info = oldHandler.info != null ? oldHandler.info : metadata;
        }
        CommandSet mergedCommands =
                new CommandSet(
                        newCommands.timelineExcluded && oldCommands.timelineExcluded,
                        newCommands.infoExcluded && oldCommands.infoExcluded);
        return Pair.create(merged, mergedCommands);
    }

    private static SessionCommandHandler copy(SessionCommandHandler from) {
        SessionCommandHandler to = new SessionCommandHandler(from.state);
        to.repeatMode = from.repeatMode;
        to.shuffleMode = from.shuffleMode;
        to.width = from.width;
        to.height = from.height;
        to.first = from.first;
        to.second = from.second;
        to.volume = from.volume;
        to.playbackSpeed = from.playbackSpeed;
        to.info = from.info;
        to.playlist = from.playlist;
        to.timestamp = from.timestamp;
        to.sessionInfo = from.sessionInfo;
        to.position = from.position;
        to.timeline = from.timeline;
        to.currentItemIndex = from.currentItemIndex;
        to.oldPosition = from.oldPosition;
        to.newPosition = from.newPosition;
        to.discontinuityReason = from.discontinuityReason;
        to.transitionReason = from.transitionReason;
        to.timelineChangeReason = from.timelineChangeReason;
        to.playWhenReadyReason = from.playWhenReadyReason;
        to.playWhenReady = from.playWhenReady;
        return to;
    }
}
