/*
 * Composable lambda that renders StoriesPlayer from eight captured values: the story list, the
 * starting index, four playback switches, the content function and the close handler.
 */
package fenvilix;

import br.com.alvebex.stories.ui.views.player.StoriesExoPlayerKt;

import java.util.List;

public final class FenviLixWrapper implements kotlin.jvm.functions.Function2 {
    public final List stories;
    public final int index;
    public final boolean showControls;
    public final boolean autoPlay;
    public final boolean muted;
    public final boolean loop;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 onClose;
    public final int changedFlags;

    /**
     * Every value is stored as given and handed to StoriesPlayer in the same order on each
     * invocation.
     */
    public FenviLixWrapper(List stories, int index, boolean showControls, boolean autoPlay, boolean muted,
            boolean loop, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 onClose, int changedFlags) {
        this.stories = stories;
        this.index = index;
        this.showControls = showControls;
        this.autoPlay = autoPlay;
        this.muted = muted;
        this.loop = loop;
        this.content = content;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags follow the same rule as the content lambda: changedFlags with its lowest bit set,
        // through updateChangedFlags, while the incoming changed value is only cast.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        StoriesExoPlayerKt.StoriesPlayer(stories, index, showControls, autoPlay, muted, loop, content, this.onClose,
                composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
