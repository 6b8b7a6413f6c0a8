package app.compat;

import androidx.media3.common.Player;
import androidx.media3.session.CommandButton;
import app.parcel.ItemMetadata;
import com.google.common.collect.ImmutableList;
import java.util.List;

/**
 * Builds the buttons a controller shows from those the session asks for.
 */
public final class PlaylistBuilder {
    private PlaylistBuilder() {}

    /**
     * The buttons of {@code source} whose command {@code config} allows, in their order; the
     * metadata shown with them does not change which are kept.
     */
    public static ImmutableList<CommandButton> build(
            List<CommandButton> source, PlayerConfig config, ItemMetadata metadata) {
        ImmutableList.Builder<CommandButton> builder = ImmutableList.builder();
        for (CommandButton button : source) {
            boolean allowed =
                    button.sessionCommand != null
                            ? config.sessionCommands.contains(button.sessionCommand)
                            : button.playerCommand != Player.COMMAND_INVALID
                                    && config.playerCommands.contains(button.playerCommand);
            if (allowed) {
                builder.add(button);
            }
        }
        return builder.build();
    }
}
