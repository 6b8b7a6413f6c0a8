/*
 * Zero-argument callback whose kind selects the work: 0 and 1 turn a clip's primary or secondary
 * button into an Action and hand it to the parent MainFragment, and any other kind reports an
 * ExoPlayer's current position to an optional listener. Receiver and subject are untyped and cast
 * per kind, so a mismatched pair throws ClassCastException. Every branch returns Unit.
 */
package app.ui.compose;

import androidx.media3.exoplayer.ExoPlayer;

import br.com.alvebex.clips.ClipsFragment;

import com.garreno.app.domain.clips.ClipAction;
import com.garreno.app.domain.clips.ClipButton;
import com.garreno.app.domain.clips.Clip;

import com.garreno.app.ui.main.MainFragment;
import com.garreno.persistence.model.Action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ClipsActionCallback implements Function0 {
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
                // With no parent MainFragment nothing is handled and Unit is still returned.
                if (parentMainFragment != null) {
                    ClipButton button = ((Clip) this.subject).getPrimaryButton();
                    ClipAction clipAction = button != null ? button.getAction() : null;
                    // A missing button or a button without an action becomes a null Action, which
                    // is still passed to handleAction; otherwise type and target are copied with
                    // null as the third argument.
                    Action action = clipAction != null ? new Action(clipAction.getType(), clipAction.getTarget(), null) : null;
                    MainFragment.Companion.handleAction(parentMainFragment, action, null, null, true);
                }
                return Unit.INSTANCE;
            case 1:
                ClipsFragment clipsFragment2 = (ClipsFragment) this.receiver;
                MainFragment parentMainFragment2 = clipsFragment2.getParentMainFragment();
                if (parentMainFragment2 != null) {
                    ClipButton button2 = ((Clip) this.subject).getSecondaryButton();
                    ClipAction clipAction2 = button2 != null ? button2.getAction() : null;
                    Action action2 = clipAction2 != null ? new Action(clipAction2.getType(), clipAction2.getTarget(), null) : null;
                    MainFragment.Companion.handleAction(parentMainFragment2, action2, null, null, true);
                }
                return Unit.INSTANCE;
            default:
                // Here the receiver is the listener and may be null, and the subject is the
                // player; the position is read only when a listener exists.
                Function1 callback = (Function1) this.receiver;
                if (callback != null) {
                    callback.invoke(((ExoPlayer) this.subject).getCurrentPosition());
                }
                return Unit.INSTANCE;
        }
    }
}
