/*
 * Restart lambda that keeps the arguments of a KeyEventUtils.section call and replays them when
 * invoked with a Composer; obj2 is ignored and Unit is returned.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import widgets.KeyEventUtils;

public final class ComposableWrapper implements Function2 {
    public final int changed;
    public final Function2 block;
    public final int modifier;
    public final int style;
    public final Function0 content;
    public final Function2 onCancel;
    public final int defaults;

    public ComposableWrapper(int modifier, int style, Function0 content, Function2 onCancel, androidx.compose.runtime.internal.a_2 block, int changed, int defaults) {
        this.modifier = modifier;
        this.style = style;
        this.content = content;
        this.onCancel = onCancel;
        this.block = block;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts them
        // for the replayed call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        // The constructor accepts only an a_2, so casting block back always succeeds.
        androidx.compose.runtime.internal.a_2 block = (androidx.compose.runtime.internal.a_2) this.block;
        KeyEventUtils.section(this.modifier, this.style, this.content, this.onCancel, block, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
