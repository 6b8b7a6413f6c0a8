package app.tuples;

import androidx.media3.common.Format;

/**
 * A format change not yet reported: the new format, the reason it was selected
 * (C.SELECTION_REASON_*), and the playback session it belongs to.
 */
public final class PendingFormat {
    public final Format format;
    public final int reason;
    public final String sessionId;

    public PendingFormat(Format format, int reason, String sessionId) {
        this.format = format;
        this.reason = reason;
        this.sessionId = sessionId;
    }
}
