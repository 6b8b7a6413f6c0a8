package app.compat;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.session.SessionCommand;

/**
 * A button of the media session's custom layout: the session command or player command it sends,
 * its icon (a command code and a drawable), its display name, extras, and whether it is enabled.
 */
public final class LessonViewHolder {
    public static final String TAG = "CommandButton";

    public final SessionCommand sessionCommand;
    public final int playerCommand;
    public final int icon;
    public final int iconResId;
    public final Uri iconUri;
    public final CharSequence displayName;
    public final Bundle extras;
    public final boolean isEnabled;

    public LessonViewHolder(SessionCommand sessionCommand, int playerCommand, int icon, int iconResId, Uri iconUri,
            CharSequence displayName, Bundle extras, boolean isEnabled) {
        this.sessionCommand = sessionCommand;
        this.playerCommand = playerCommand;
        this.icon = icon;
        this.iconResId = iconResId;
        this.iconUri = iconUri;
        this.displayName = displayName;
        this.extras = extras;
        this.isEnabled = isEnabled;
    }
}
