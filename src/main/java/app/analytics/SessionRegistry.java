package app.analytics;

import androidx.media3.common.Timeline;
import app.parcel.ItemTimeline;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import media.playback.PeriodId;

/**
 * Keeps the playback sessions of a player (one per window played) and which one is current; tells
 * {@link #listener} when a created session ends.
 */
public final class SessionRegistry {
    public final SessionListener listener;
    public ItemTimeline currentTimeline = ItemTimeline.EMPTY;
    public final HashMap<String, SessionDescriptor> sessions = new HashMap<>();
    public String currentSessionId;

    public SessionRegistry(SessionListener listener) {
        this.listener = listener;
    }

    /** The id of the session that plays {@code periodId} of {@code timeline}, made if new. */
    public synchronized String sessionIdFor(ItemTimeline timeline, PeriodId periodId) {
        int windowIndex =
                timeline.timeline.getPeriodByUid(periodId.periodUid, new Timeline.Period()).windowIndex;
        return sessionFor(windowIndex, periodId).id;
    }

    /** Makes the session of {@code eventTime} if new, marks it created, and current if none is. */
    public synchronized void updateSessions(EventSnapshot eventTime) {
        if (eventTime.timeline.timeline.isEmpty()) {
            return;
        }
        SessionDescriptor session = sessionFor(eventTime.windowIndex, eventTime.periodId);
        if (currentSessionId == null) {
            currentSessionId = session.id;
        }
        session.created = true;
    }

    /** Brings the sessions up to date for an event other than a timeline change. */
    public synchronized void refresh(EventSnapshot eventTime) {
        updateSessions(eventTime);
    }

    /**
     * Ends the sessions that playback moved past at {@code eventTime} (a position discontinuity
     * with {@code reason}, Player.DISCONTINUITY_REASON_*), then brings the sessions up to date.
     */
    public synchronized void onPositionDiscontinuity(EventSnapshot eventTime, int reason) {
        Iterator<SessionDescriptor> iterator = sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionDescriptor session = iterator.next();
            if (session.isFinished(eventTime)) {
                iterator.remove();
                if (session.created) {
                    if (session.id.equals(currentSessionId)) {
                        finishCurrent(session);
                    }
                    listener.onSessionFinished(eventTime, session.id);
                }
            }
        }
        updateSessions(eventTime);
    }

    /** {@code session}, the current one, ends: no session is current. */
    public synchronized void finishCurrent(SessionDescriptor session) {
        if (session.id.equals(currentSessionId)) {
            currentSessionId = null;
        }
    }

    /** Ends every session (the player is released). */
    public synchronized void finishAll(EventSnapshot eventTime) {
        currentSessionId = null;
        Iterator<SessionDescriptor> iterator = sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionDescriptor session = iterator.next();
            iterator.remove();
            if (session.created) {
                listener.onSessionFinished(eventTime, session.id);
            }
        }
    }

    private SessionDescriptor sessionFor(int windowIndex, PeriodId periodId) {
        for (SessionDescriptor session : sessions.values()) {
            if (session.belongsTo(windowIndex, periodId)) {
                return session;
            }
        }
        SessionDescriptor session =
                new SessionDescriptor(
                        UUID.randomUUID().toString(),
                        windowIndex,
                        periodId != null ? periodId.windowSequenceNumber : -1);
        sessions.put(session.id, session);
        return session;
    }
}
