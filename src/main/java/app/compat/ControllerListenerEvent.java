package app.compat;

import androidx.media3.common.Player;

/**
 * An event of the controller bound by {@link #holder}, told to each of its listeners; {@link
 * #kind} 19 is a change of its merged metadata.
 */
public final class ControllerListenerEvent {
    public final BoundServiceHolder holder;
    public final int kind;

    public ControllerListenerEvent(BoundServiceHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public void invoke(Player.Listener listener) {
        listener.onMediaMetadataChanged(holder.mergedMetadata.metadata);
    }
}
