/*
 * Delivers one kind of player change to a PlayerListener, where the kind chosen at construction
 * decides which value is read from the holder and which listener method receives it. Values are
 * read when invoke runs, not when the forwarder is built, so each listener sees the handler's
 * state at delivery time.
 */
package app.compat;

import androidx.media3.session.a_2;
import app.parcel.PlaybackItem;
import app.parcel.PlayerListener;
import app.util.ListenerEvent;

public final class PlayerStateForwarder implements ListenerEvent {
    public final int kind;
    /**
     * Source of the values. Its handler must be a SessionCommandHandler for every kind except 3,
     * which reads item instead.
     */
    public final a_2.Info holder;

    public PlayerStateForwarder(a_2.Info itemHighlightBinding, int kind) {
        this.kind = kind;
        this.holder = itemHighlightBinding;
    }

    @Override // app.util.ListenerEvent
    public final void invoke(Object obj) {
        // Kinds 0 to 10 map in order to repeat mode, shuffle mode, size, item, the first and
        // second pair, volume, speed, info, playlist, timestamp and session info. Any other kind
        // forwards position. Kind 7 always passes 4 as the first argument of onInfoChanged.
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).onRepeatModeChanged(((SessionCommandHandler) this.holder.handler).repeatMode);
                break;
            case 1:
                ((PlayerListener) obj).onShuffleModeChanged(((SessionCommandHandler) this.holder.handler).shuffleMode);
                break;
            case 2:
                SessionCommandHandler sessionCommandHandler = (SessionCommandHandler) this.holder.handler;
                ((PlayerListener) obj).onSizeChanged(sessionCommandHandler.width, sessionCommandHandler.height);
                break;
            case 3:
                ((PlayerListener) obj).onItemChanged((PlaybackItem) this.holder.item);
                break;
            case 4:
                SessionCommandHandler sessionCommandHandler2 = (SessionCommandHandler) this.holder.handler;
                ((PlayerListener) obj).onValuesChanged(sessionCommandHandler2.first, sessionCommandHandler2.second);
                break;
            case 5:
                ((PlayerListener) obj).onVolumeChanged(((SessionCommandHandler) this.holder.handler).volume);
                break;
            case 6:
                ((PlayerListener) obj).onPlaybackSpeedChanged(((SessionCommandHandler) this.holder.handler).playbackSpeed);
                break;
            case 7:
                ((PlayerListener) obj).onInfoChanged(4, ((SessionCommandHandler) this.holder.handler).info);
                break;
            case 8:
                ((PlayerListener) obj).onPlaylistChanged(((SessionCommandHandler) this.holder.handler).playlist);
                break;
            case 9:
                ((PlayerListener) obj).onTimestampChanged(((SessionCommandHandler) this.holder.handler).timestamp);
                break;
            case 10:
                ((PlayerListener) obj).onSessionInfoChanged(((SessionCommandHandler) this.holder.handler).sessionInfo);
                break;
            default:
                ((PlayerListener) obj).onPositionChanged(((SessionCommandHandler) this.holder.handler).position);
                break;
        }
    }
}
