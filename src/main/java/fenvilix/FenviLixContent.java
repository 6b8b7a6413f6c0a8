package fenvilix;

import br.com.alvebex.stories.ui.views.player.StoriesExoPlayerKt;

import java.util.List;

public final class FenviLixContent implements P9.n_2 {
    public final int index;
    public final List stories;
    public final P9.a_2 onClose;
    public final int changedFlags;

    public FenviLixContent(int index, List stories, P9.a_2 onClose, int changedFlags) {
        this.index = index;
        this.stories = stories;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        F0.g_2 composer = (F0.g_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is ignored. changedFlags with bit 0 forced on goes through
        // F0.b_2.Q instead.
        int changed = F0.b_2.Q(changedFlags | 1);
        StoriesExoPlayerKt.StoriesPager(index, stories, onClose, composer, changed);
        return B9.p_2.a;
    }
}
