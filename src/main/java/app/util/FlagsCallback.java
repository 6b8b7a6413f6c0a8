package app.util;

import androidx.media3.common.FlagSet;

/**
 * Called for each listener once a round of events has been delivered, with the flags of all the
 * events of that round.
 */
public interface FlagsCallback {
    void onFlags(Object listener, FlagSet eventFlags);
}
