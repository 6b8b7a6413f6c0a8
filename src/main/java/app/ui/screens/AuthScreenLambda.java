/*
 * Composable content lambda with three kinds: 0 invokes a wrapped Function2 with the composer,
 * while 1 and any other kind call AuthScreen.content with a click handler built from a
 * PasswordRecoveryInfosFragment or a RegisterFragment respectively. Each branch first checks
 * whether it may skip, and all return Unit.
 */
package app.ui.screens;

import authscreen.AuthScreen;

import com.garreno.app.ui.auth.password_recovery.PasswordRecoveryInfosFragment;
import com.garreno.app.ui.auth.register.RegisterFragment;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import editprofile.PhoneVerificationCallback;

public final class AuthScreenLambda implements Function2 {
    public final int kind;
    public final Object receiver;

    public AuthScreenLambda(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When obj2's low two bits equal 2 (6 & 3 = 2) and getSkipping is true,
                // skipToGroupEnd skips the body; the same test guards all three kinds.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((Function2) this.receiver).invoke(composer, 0);
                }
                unit = Unit.INSTANCE;
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Composer composerImpl = composer2;
                    // The replace group brackets the remember logic so its slot is read and
                    // written at a stable position; it must close with endReplaceGroup before
                    // AuthScreen.content is called.
                    composerImpl.startReplaceGroup(102901411);
                    PasswordRecoveryInfosFragment passwordRecoveryInfosFragment = (PasswordRecoveryInfosFragment) this.receiver;
                    boolean changed = composerImpl.changedInstance(passwordRecoveryInfosFragment);
                    Object cached = composerImpl.rememberedValue();
                    // The callback is rebuilt only when a different fragment instance arrives or
                    // nothing is stored yet; otherwise the remembered PhoneVerificationCallback is
                    // reused, so the click handler keeps its identity across recompositions.
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        cached = new PhoneVerificationCallback(passwordRecoveryInfosFragment, 1);
                        composerImpl.updateRememberedValue(cached);
                    }
                    Function4 onClick = (Function4) cached;
                    composerImpl.endReplaceGroup();
                    AuthScreen.content(null, null, null, onClick, composerImpl, 0, 7);
                }
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Composer composerImpl2 = composer3;
                    composerImpl2.startReplaceGroup(778661546);
                    RegisterFragment registerFragment = (RegisterFragment) this.receiver;
                    boolean changed2 = composerImpl2.changedInstance(registerFragment);
                    Object cached2 = composerImpl2.rememberedValue();
                    if (changed2 || cached2 == Composer.Companion.getEmpty()) {
                        // Same pattern as kind 1 under its own group key, with 2 instead of 1 as
                        // the PhoneVerificationCallback kind.
                        cached2 = new PhoneVerificationCallback(registerFragment, 2);
                        composerImpl2.updateRememberedValue(cached2);
                    }
                    Function4 onClick2 = (Function4) cached2;
                    composerImpl2.endReplaceGroup();
                    AuthScreen.content(null, null, null, onClick2, composerImpl2, 0, 7);
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
