/*
 * Restart lambda for four composables selected by kind: 0 is KeyEventUtils.lessonCard, 1
 * CastDialogs.actionButton, 2 CastDialogs.progressDialog, and any other kind
 * FragmentResults.itemList. Data and handler are stored untyped and cast per kind, so they must
 * match the chosen callee or a ClassCastException follows; obj2 is ignored and each branch returns
 * Unit.
 */
package app.ui.screens;

import com.garreno.persistence.model.Lesson;

import app.cast.dialog.CastDialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import results.FragmentResults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import widgets.KeyEventUtils;

import java.util.ArrayList;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Object handler;
    public final Object data;

    /**
     * The argument order is data, handler, changed, kind, which differs from the order the fields
     * are declared in; callers must follow this signature.
     */
    public ScreenContentLambda(Object data, Object handler, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Every branch sets the lowest flag bit with | 1 and passes it through
                // updateChangedFlags, so a stored changed of 0 becomes updateChangedFlags(1).
                KeyEventUtils.lessonCard((Lesson) this.data, (Function1) this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                CastDialogs.actionButton((String) this.data, (Function0) this.handler, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                CastDialogs.progressDialog((String) this.data, (State) this.handler, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                FragmentResults.itemList((ArrayList) this.data, (Function1) this.handler, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
