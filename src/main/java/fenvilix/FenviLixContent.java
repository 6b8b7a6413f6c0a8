/*
 * Composable lambda that renders StoriesPager with the index, story list and close action captured
 * at construction, returning Unit.
 */
package fenvilix;

import br.com.alvebex.stories.ui.views.player.StoriesPagerKt;

import java.util.List;

public final class FenviLixContent implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final List stories;
    public final kotlin.jvm.functions.Function0 onClose;
    public final int changedFlags;

    public FenviLixContent(int index, List stories, kotlin.jvm.functions.Function0 onClose, int changedFlags) {
        this.index = index;
        this.stories = stories;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed on come from changedFlags with its lowest bit set, run through
        // updateChangedFlags; the changed value given to invoke is only cast to Integer.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        StoriesPagerKt.StoriesPager(index, stories, onClose, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
