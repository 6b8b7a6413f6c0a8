package app.ui.screens;

import authscreen.AuthScreen;

import com.garreno.app.ui.auth.password_recovery.PasswordRecoveryInfosFragment;
import com.garreno.app.ui.auth.register.RegisterFragment;

import functions.ComposableFunction;
import functions.TwoArgFunction;

import lang.Unit;

import runtime.Composer;
import runtime.RecoveryStateEmpty;

import editprofile.PhoneVerificationCallback;

/**
 * Kind 0 calls the wrapped TwoArgFunction with 0. Kind 1 and any other kind show AuthScreen with a
 * click handler built for a PasswordRecoveryInfosFragment or a RegisterFragment.
 */
public final class AuthScreenLambda implements TwoArgFunction {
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
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.d_2) composer).y()) {
                    ((androidx.compose.runtime.d_2) composer).N();
                } else {
                    ((TwoArgFunction) this.receiver).invoke(composer, 0);
                }
                unit = Unit.INSTANCE;
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.d_2) composer2).y()) {
                    ((androidx.compose.runtime.d_2) composer2).N();
                } else {
                    androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer2;
                    composerImpl.T(102901411);
                    PasswordRecoveryInfosFragment passwordRecoveryInfosFragment = (PasswordRecoveryInfosFragment) this.receiver;
                    boolean changed = composerImpl.i(passwordRecoveryInfosFragment);
                    Object cached = composerImpl.I();
                    // A new handler is built only when i(...) reports the fragment changed or
                    // nothing is cached yet. Otherwise the stored instance is reused, so onClick
                    // keeps the same object.
                    if (changed || cached == RecoveryStateEmpty.INSTANCE) {
                        // This branch and the register branch differ only in the receiver type and
                        // the int passed here: 1 here, 2 there.
                        cached = new PhoneVerificationCallback(passwordRecoveryInfosFragment, 1);
                        composerImpl.d0(cached);
                    }
                    ComposableFunction onClick = (ComposableFunction) cached;
                    composerImpl.q(false);
                    AuthScreen.content(null, null, null, onClick, composerImpl, 0, 7);
                }
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.d_2) composer3).y()) {
                    ((androidx.compose.runtime.d_2) composer3).N();
                } else {
                    androidx.compose.runtime.d_2 composerImpl2 = (androidx.compose.runtime.d_2) composer3;
                    composerImpl2.T(778661546);
                    RegisterFragment registerFragment = (RegisterFragment) this.receiver;
                    boolean changed2 = composerImpl2.i(registerFragment);
                    Object cached2 = composerImpl2.I();
                    if (changed2 || cached2 == RecoveryStateEmpty.INSTANCE) {
                        cached2 = new PhoneVerificationCallback(registerFragment, 2);
                        composerImpl2.d0(cached2);
                    }
                    ComposableFunction onClick2 = (ComposableFunction) cached2;
                    composerImpl2.q(false);
                    AuthScreen.content(null, null, null, onClick2, composerImpl2, 0, 7);
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
