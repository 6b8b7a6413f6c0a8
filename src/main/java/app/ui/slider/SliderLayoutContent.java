/*
 * Composable content lambda that lays out the slider. On each pass that is not skipped, it reads
 * the thumb scale state and remembers a thumb setup lambda that is built once. It also remembers a
 * seek action that is rebuilt whenever onValueChange or value changes. It then hands these, with a
 * keyed composable track lambda and the captured modifier, interaction source, steps and
 * callbacks, to q_2.a.
 */
package app.ui.slider;

import androidx.compose.material3.q_2;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;

import composer.Composer;
import composer.EmptyValue;
import composer.MutableState;
import composer.RecoveryStateEmpty;
import composer.State;

import core.Unit;

import functions.Action2;
import functions.Callback0;
import functions.Callback2;
import functions.TwoArgFunction;

import interaction.InteractionSource;

import lambdas.Lambdas;

import ui.Modifier;

import util.chars.ThumbContent;

public final class SliderLayoutContent implements TwoArgFunction {
    public final InteractionSource $interactionSource;
    public final Modifier $modifier;
    public final MutableState $isDraggingState;
    public final Callback2 $onValueChange;
    public final Callback0 $onValueChangeFinished;
    public final ThumbContent $thumbContent;
    public final State $thumbScale$delegate;
    public final MutableState $trackEndState;
    public final MutableState $trackStartState;
    public final material.SliderColors $trackState;
    public final State $trackState$delegate;
    public final int $steps;
    public final ParcelableSnapshotMutableLongState $value;

    public SliderLayoutContent(Modifier modifier, Callback2 callback2, ParcelableSnapshotMutableLongState parcelableSnapshotMutableLongState, InteractionSource interactionSource, int i, Callback0 callback0, ThumbContent thumbContent, State thumbScaleState, MutableState trackStartState, MutableState isDraggingState, MutableState trackEndState, material.SliderColors colors, State trackState) {
        this.$modifier = modifier;
        this.$onValueChange = callback2;
        this.$value = parcelableSnapshotMutableLongState;
        this.$interactionSource = interactionSource;
        this.$steps = i;
        this.$onValueChangeFinished = callback0;
        this.$thumbContent = thumbContent;
        this.$thumbScale$delegate = thumbScaleState;
        this.$trackStartState = trackStartState;
        this.$isDraggingState = isDraggingState;
        this.$trackEndState = trackEndState;
        this.$trackState = colors;
        this.$trackState$delegate = trackState;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $force = ((Number) $changed).intValue();
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) $composer2;
        // The work runs unless the low two bits of $changed equal 2 and y() also returns true; in
        // that case the else branch calls N().
        if ((($force & 3) != 2 || !composerImpl.y())) {
            float thumbAlpha = ((Number) this.$thumbScale$delegate.getValue()).floatValue();
            composerImpl.T(-1464411340);
            Object rememberedSetup = composerImpl.I();
            EmptyValue obj = RecoveryStateEmpty.EMPTY;
            // The slot holds RecoveryStateEmpty.EMPTY only on the first pass, so the thumb setup
            // lambda is created once. Its captured states are not keys, so replacing one of those
            // state objects would not rebuild it.
            if (rememberedSetup == obj) {
                rememberedSetup = new PlayerEffectLambda(this.$trackStartState, this.$isDraggingState, this.$trackEndState);
                composerImpl.d0(rememberedSetup);
            }
            Callback2 thumbSetup = (Callback2) rememberedSetup;
            composerImpl.q(false);
            composerImpl.T(-1464404310);
            // The non-short-circuit OR runs both g() checks on every pass. The seek action is
            // rebuilt when either onValueChange or value differs from the previous pass.
            boolean g = composerImpl.g(this.$onValueChange) | composerImpl.g(this.$value);
            Object rememberedAction = composerImpl.I();
            if ((g || rememberedAction == obj)) {
                // $trackEndState fills the pending-seek slot, so the action commits whatever
                // position that state holds when it runs.
                Object seekCallback = new SeekCallbackAction(this.$trackEndState, this.$onValueChange, this.$value, this.$isDraggingState);
                composerImpl.d0(seekCallback);
                rememberedAction = seekCallback;
            }
            Action2 seekAction = (Action2) rememberedAction;
            composerImpl.q(false);
            material.SliderColors trackColors = this.$trackState;
            MutableState startProvider = this.$trackEndState;
            State trackStateDelegate = this.$trackState$delegate;
            // The fixed key lets composition match this track lambda across passes.
            androidx.compose.runtime.internal.a_2 content = Lambdas.composableLambda(1134351054, new SliderLayoutLambda(trackColors, startProvider, trackStateDelegate), composerImpl);
            Callback0 valueChangeFinished = this.$onValueChangeFinished;
            // thumbAlpha is read from the thumb scale state during this pass, so a change to that
            // state recomposes this lambda.
            q_2.a(thumbAlpha, thumbSetup, this.$modifier, false, seekAction, this.$interactionSource, null, this.$steps, content, valueChangeFinished, this.$thumbContent, composerImpl, 100663344, 0);
        } else {
            composerImpl.N();
        }
        return Unit.INSTANCE;
    }
}
