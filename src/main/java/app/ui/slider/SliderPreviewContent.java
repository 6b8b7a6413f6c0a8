package app.ui.slider;

import br.com.alvebex.clips.ui.slider.SliderWithLabelKt;

import composer.Composer;
import composer.ErrorReporter;

import core.Unit;

import functions.TwoArgFunction;

/**
 * Calls TimeDisplay with the captured arguments.
 */
public final class SliderPreviewContent implements TwoArgFunction {
    public final float $firstValue;
    public final float $secondValue;
    public final float $thirdValue;
    public final float $fourthValue;
    public final int $$changed;

    /**
     * The four floats and the flags are captured here for a later TimeDisplay call.
     */
    public SliderPreviewContent(float firstValue, float secondValue, float thirdValue, float fourthValue, int $changed) {
        this.$firstValue = firstValue;
        this.$secondValue = secondValue;
        this.$thirdValue = thirdValue;
        this.$fourthValue = fourthValue;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer $composer2 = (Composer) $composer;
        ((Number) $force).intValue();
        // Bit 0 is set in the captured flags. The force value is cast and ignored, so a non-Number
        // argument throws.
        int changed = ErrorReporter.updateChangedFlags(this.$$changed | 1);
        // The floats are forwarded in the order they were captured.
        SliderWithLabelKt.TimeDisplay(this.$firstValue, this.$secondValue, this.$thirdValue, this.$fourthValue, $composer2, changed);
        return Unit.INSTANCE;
    }
}
