package fenvilix;

import br.com.alvebex.stories.ui.views.player.StoriesExoPlayerKt;

import java.util.List;

/**
 * Re-invokes StoriesPlayer with the captured arguments, keeping the constructor's order.
 */
public final class FenviLixWrapper implements P9.n_2 {
    public final List stories;
    public final int index;
    public final boolean showControls;
    public final boolean autoPlay;
    public final boolean muted;
    public final boolean loop;
    public final P9.n_2 content;
    public final P9.k_2 onClose;
    public final int changedFlags;

    public FenviLixWrapper(List stories, int index, boolean showControls, boolean autoPlay, boolean muted,
            boolean loop, P9.n_2 content, P9.k_2 onClose, int changedFlags) {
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
        F0.g_2 composer = (F0.g_2) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument passed in is unused. Only changedFlags with bit 0 set, run through
        // F0.b_2.Q, reaches StoriesPlayer.
        int changed = F0.b_2.Q(changedFlags | 1);
        StoriesExoPlayerKt.StoriesPlayer(stories, index, showControls, autoPlay, muted, loop, content, this.onClose,
                composer, changed);
        return B9.p_2.a;
    }
}
