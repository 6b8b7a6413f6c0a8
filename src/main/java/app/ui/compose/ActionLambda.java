/*
 * Zero-argument callback whose kind picks the result: 0 returns the clip count of the ClipsUiState
 * held in a State, 1 reloads a ClipsViewModel and returns Unit, and any other kind returns a
 * PagerState's current page. The receiver is cast per kind, so a mismatched receiver throws
 * ClassCastException.
 */
package app.ui.compose;

import uistate.ClipsUiState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.State;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object receiver;

    public ActionLambda(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((ClipsUiState) ((State) this.receiver).getValue()).getClips().size());
            case 1:
                ((br.com.alvebex.clips.viewmodel.ClipsViewModel) this.receiver).reload();
                return Unit.INSTANCE;
            default:
                return ((androidx.compose.foundation.pager.PagerState) this.receiver).getCurrentPage();
        }
    }
}
