package app.ui.screens;

import functions.Action2;
import functions.TwoArgFunction;

import lang.Unit;

import runtime.Composer;
import runtime.ErrorReporter;

import widgets.KeyEventUtils;

public final class ComposableWrapper implements TwoArgFunction {
    public final int changed;
    public final TwoArgFunction block;
    public final int modifier;
    public final int style;
    public final Action2 content;
    public final TwoArgFunction onCancel;
    public final int defaults;

    /**
     * block is stored as TwoArgFunction, but this constructor only accepts a_2, so the cast back
     * in invoke always holds.
     */
    public ComposableWrapper(int modifier, int style, Action2 content, TwoArgFunction onCancel, androidx.compose.runtime.internal.a_2 block, int changed, int defaults) {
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
        // Only changed gets its lowest bit forced on; defaults is passed through unchanged, after
        // composer and flags.
        int flags = ErrorReporter.changedFlags(this.changed | 1);
        int defaults = this.defaults;
        androidx.compose.runtime.internal.a_2 block = (androidx.compose.runtime.internal.a_2) this.block;
        KeyEventUtils.section(this.modifier, this.style, this.content, this.onCancel, block, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
