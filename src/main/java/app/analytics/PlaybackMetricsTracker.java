package app.analytics;

import android.content.Context;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import app.parcel.ItemTimeline;
import app.tuples.PendingFormat;
import media.playback.PeriodId;

/**
 * Reports the playback of a player to the platform's media metrics {@link #playbackSession}: its
 * states, errors, network and track changes, and the metrics of each playback session.
 */
public final class PlaybackMetricsTracker implements PlaybackAnalyticsListener, SessionListener {
    public final Context context;
    public final PlaybackSession playbackSession;
    public final long startTimeMs = SystemClock.elapsedRealtime();
    public final SessionRegistry sessionRegistry = new SessionRegistry(this);

    /** The metrics of the current playback session; null when none is being recorded. */
    public PlaybackMetrics.Builder metricsBuilder;
    /** The reason of the last position discontinuity (Player.DISCONTINUITY_REASON_*). */
    public int discontinuityReason;
    public int underrunCount;
    /** The error not yet reported, and the type of the load that failed with it (4: manifest). */
    public PlaybackException pendingError;
    public int ioErrorType;
    public boolean eventReported;
    public Format videoFormat;
    public Format audioFormat;
    public Format textFormat;
    public PendingFormat pendingVideoFormat;
    public PendingFormat pendingAudioFormat;
    public PendingFormat pendingTextFormat;
    /** The last reported network type (NetworkEvent.NETWORK_TYPE_*), and playback state. */
    public int networkType = NetworkEvent.NETWORK_TYPE_UNKNOWN;
    public boolean seeking;
    public boolean hasError;
    public int playbackState;

    public PlaybackMetricsTracker(Context context, PlaybackSession playbackSession) {
        this.context = context;
        this.playbackSession = playbackSession;
    }

    /** Whether {@code pending} is a format change of the current playback session. */
    public boolean canReport(PendingFormat pending) {
        return pending != null && pending.sessionId.equals(sessionRegistry.currentSessionId);
    }

    /** Records the duration and the type (live or on demand) of the item of {@code periodId}. */
    public void updateTimeline(ItemTimeline timeline, PeriodId periodId) {
        if (periodId == null) {
            return;
        }
        int periodIndex = timeline.timeline.getIndexOfPeriod(periodId.periodUid);
        if (periodIndex == C.INDEX_UNSET) {
            return;
        }
        Timeline.Period period = timeline.timeline.getPeriod(periodIndex, new Timeline.Period());
        Timeline.Window window =
                timeline.timeline.getWindow(period.windowIndex, new Timeline.Window());
        if (window.durationUs != C.TIME_UNSET
                && !window.isPlaceholder
                && !window.isDynamic
                && !window.isLive()) {
            metricsBuilder.setMediaDurationMillis(window.getDurationMs());
        }
        metricsBuilder.setPlaybackType(
                window.isLive()
                        ? PlaybackMetrics.PLAYBACK_TYPE_LIVE
                        : PlaybackMetrics.PLAYBACK_TYPE_VOD);
        eventReported = true;
    }

    /**
     * Reports that the track of {@code type} (TrackChangeEvent.TRACK_TYPE_*) changed to {@code
     * format} (null: turned off) for {@code reason} (C.SELECTION_REASON_*).
     */
    public void reportTrackChange(int type, long realtimeMs, Format format, int reason) {
        TrackChangeEvent.Builder builder =
                new TrackChangeEvent.Builder(type).setTimeSinceCreatedMillis(realtimeMs - startTimeMs);
        if (format != null) {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
            builder.setTrackChangeReason(trackChangeReason(reason));
            if (format.containerMimeType != null) {
                builder.setContainerMimeType(format.containerMimeType);
            }
            if (format.sampleMimeType != null) {
                builder.setSampleMimeType(format.sampleMimeType);
            }
            if (format.codecs != null) {
                builder.setCodecName(format.codecs);
            }
            if (format.bitrate != Format.NO_VALUE) {
                builder.setBitrate(format.bitrate);
            }
            if (format.width != Format.NO_VALUE) {
                builder.setWidth(format.width);
            }
            if (format.height != Format.NO_VALUE) {
                builder.setHeight(format.height);
            }
            if (format.channelCount != Format.NO_VALUE) {
                builder.setChannelCount(format.channelCount);
            }
            if (format.sampleRate != Format.NO_VALUE) {
                builder.setAudioSampleRate(format.sampleRate);
            }
            if (format.language != null) {
                builder.setLanguage(format.language);
            }
            if (format.frameRate != Format.NO_VALUE) {
                builder.setVideoFrameRate(format.frameRate);
            }
        } else {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
        }
        eventReported = true;
        playbackSession.reportTrackChangeEvent(builder.build());
    }

    /**
     * Reports the metrics of the current playback session once it ends (the registry has then
     * cleared its current session, or still names it).
     */
    @Override
    public void onSessionFinished(EventSnapshot eventTime, String sessionId) {
        String current = sessionRegistry.currentSessionId;
        if (metricsBuilder == null || (current != null && !current.equals(sessionId))) {
            return;
        }
        metricsBuilder.setAudioUnderrunCount(underrunCount);
        playbackSession.reportPlaybackMetrics(metricsBuilder.build());
        metricsBuilder = null;
        underrunCount = 0;
    }

    private static int trackChangeReason(int selectionReason) {
        switch (selectionReason) {
            case C.SELECTION_REASON_INITIAL:
                return TrackChangeEvent.TRACK_CHANGE_REASON_INITIAL;
            case C.SELECTION_REASON_ADAPTIVE:
                return TrackChangeEvent.TRACK_CHANGE_REASON_ADAPTIVE;
            case C.SELECTION_REASON_MANUAL:
                return TrackChangeEvent.TRACK_CHANGE_REASON_MANUAL;
            default:
                return TrackChangeEvent.TRACK_CHANGE_REASON_OTHER;
        }
    }
}
