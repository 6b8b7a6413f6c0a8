package app.compat;

import android.os.Bundle;

/**
 * A command of the app's own, named by {@link #action}, with its {@link #extras}.
 */
public final class CustomCommand {
    public final String action;
    public final Bundle extras;

    public CustomCommand(String action, Bundle extras) {
        this.action = action;
        this.extras = extras;
    }
}
