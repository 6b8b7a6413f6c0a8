/*
 * Recompose-scope callback that replays one TimeDisplay call. It keeps the four floats and the
 * caller's flags, and the incoming second argument is read but ignored.
 */
package app.ui.slider;

import br.com.alvebex.clips.ui.slider.SliderWithLabelKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Calls TimeDisplay with the captured arguments.
 */
public final class SliderPreviewContent implements Function2 {
    public final float $firstValue;
    public final float $secondValue;
    public final float $thirdValue;
    public final float $fourthValue;
    public final int $$changed;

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
        // OR-ing in 1 sets bit 0 so the replayed call counts as forced. updateChangedFlags then
        // adjusts the saved flags for reuse.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SliderWithLabelKt.TimeDisplay(this.$firstValue, this.$secondValue, this.$thirdValue, this.$fourthValue, $composer2, changed);
        return Unit.INSTANCE;
    }
}
