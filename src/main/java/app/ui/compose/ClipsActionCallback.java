package app.ui.compose;

import androidx.media3.exoplayer.ExoPlayer;

import br.com.alvebex.clips.ClipsFragment;

import clipmodel.ClipAction;
import clipmodel.ClipButton;
import clipmodel.ClipItem;

import com.garreno.app.ui.main.MainFragment;
import com.garreno.persistence.model.Action;

import functions.Action2;
import functions.Callback2;

import lang.Unit;

import player.PlayerCore;

/**
 * Kinds 0 and 1 run a clip's primary or secondary button action through the parent MainFragment;
 * any other kind hands the player's current position to a callback.
 */
public final class ClipsActionCallback implements Action2 {
    public final int kind;
    public final Object receiver;
    public final Object subject;

    public ClipsActionCallback(int kind, Object receiver, Object subject) {
        this.kind = kind;
        this.receiver = receiver;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ClipsFragment clipsFragment = (ClipsFragment) this.receiver;
                MainFragment parentMainFragment = clipsFragment.getParentMainFragment();
                // Without a parent MainFragment the tap does nothing. A missing button or button
                // action still reaches handleAction, as a null Action.
                if (parentMainFragment != null) {
                    ClipButton button = ((ClipItem) this.subject).primaryButton();
                    ClipAction clipAction = button != null ? button.action() : null;
                    Action action = clipAction != null ? new Action(clipAction.type(), clipAction.target(), clipAction.params()) : null;
                    MainFragment.handleAction(parentMainFragment, action, null, null, false, 14);
                }
                return Unit.INSTANCE;
            case 1:
                ClipsFragment clipsFragment2 = (ClipsFragment) this.receiver;
                MainFragment parentMainFragment2 = clipsFragment2.getParentMainFragment();
                if (parentMainFragment2 != null) {
                    ClipButton button2 = ((ClipItem) this.subject).secondaryButton();
                    ClipAction clipAction2 = button2 != null ? button2.action() : null;
                    Action action2 = clipAction2 != null ? new Action(clipAction2.type(), clipAction2.target(), clipAction2.params()) : null;
                    MainFragment.handleAction(parentMainFragment2, action2, null, null, false, 14);
                }
                return Unit.INSTANCE;
            default:
                Callback2 callback = (Callback2) this.receiver;
                // When the callback is null the player position is never read.
                if (callback != null) {
                    callback.invoke(((PlayerCore) (ExoPlayer) this.subject).currentPosition());
                }
                return Unit.INSTANCE;
        }
    }
}
