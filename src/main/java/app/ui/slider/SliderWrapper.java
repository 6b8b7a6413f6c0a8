/*
 * Recompose-scope callback for SliderWithLabel. It keeps every argument of one call, including the
 * $default mask, and replays them unchanged when the scope is recomposed. The incoming second
 * argument is read but ignored, and recomposition is forced through the saved flags instead.
 */
package app.ui.slider;

import br.com.alvebex.clips.ui.slider.SliderWithLabelKt;

import composer.Composer;
import composer.ErrorReporter;

import core.Unit;

import functions.Callback0;
import functions.Callback2;
import functions.TwoArgFunction;

import interaction.InteractionSource;

import ui.Modifier;

import util.chars.ThumbContent;

/**
 * Calls SliderWithLabel with the captured arguments.
 */
public final class SliderWrapper implements TwoArgFunction {
    public final material.SliderColors $colors;
    public final boolean $enabled;
    public final InteractionSource $interactionSource;
    public final Modifier $modifier;
    public final Callback2 $onValueChange;
    public final Callback0 $onValueChangeFinished;
    public final ThumbContent $thumbContent;
    public final float $thumbScale;
    public final video.SliderConfig $sliderConfig;
    public final int $steps;
    public final long $value;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameter order follows the SliderWithLabel call, with the config first and the two flag
     * words last.
     */
    public SliderWrapper(video.SliderConfig video$SliderConfig, long value, Callback2 onValueChange, Modifier modifier, boolean enabled, InteractionSource interactionSource, material.SliderColors colors, int steps, Callback0 onValueChangeFinished, ThumbContent thumbContent, float thumbScale, int $changed, int $default) {
        this.$sliderConfig = video$SliderConfig;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$interactionSource = interactionSource;
        this.$colors = colors;
        this.$steps = steps;
        this.$onValueChangeFinished = onValueChangeFinished;
        this.$thumbContent = thumbContent;
        this.$thumbScale = thumbScale;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer $composer2 = (Composer) $composer;
        ((Number) $force).intValue();

        // Setting bit 0 marks the replay as forced. The $default mask passes through as captured,
        // so parameters that took their default value before take it again.
        int $$changed = ErrorReporter.updateChangedFlags(this.$$changed | 1);
        int $$default = this.$$default;
        boolean z = this.$enabled;
        ThumbContent thumbContent = this.$thumbContent;
        float thumbScale = this.$thumbScale;

        SliderWithLabelKt.SliderWithLabel(this.$sliderConfig, this.$value, this.$onValueChange, this.$modifier, z, this.$interactionSource, this.$colors, this.$steps, this.$onValueChangeFinished, thumbContent, thumbScale, $composer2, $$changed, $$default);
        return Unit.INSTANCE;
    }
}
