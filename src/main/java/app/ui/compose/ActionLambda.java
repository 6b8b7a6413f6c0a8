package app.ui.compose;

import clipsstate.ClipsUiState;

import functions.Action2;

import lang.Unit;

import runtime.State;

/**
 * One callable for three receivers, chosen by kind: 0 needs a State holding ClipsUiState, 1 a
 * ClipsViewModel, any other value the pager state.
 */
public final class ActionLambda implements Action2 {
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
                return Integer.valueOf(((ClipsUiState) ((State) this.receiver).getValue()).clips.size());
            case 1:
                ((br.com.alvebex.clips.viewmodel.ClipsViewModel) this.receiver).reload();
                return Unit.INSTANCE;
            default:
                return ((androidx.compose.foundation.pager.e_2) this.receiver).j();
        }
    }
}
