/*
 * Composes a time label that follows a slider thumb. It clamps the current value into the range,
 * turns it into a fraction of the span, and scales that by the track width in dp minus the thumb
 * width plus 8 to get the thumb's left offset. TimeDisplay is composed only while the unclamped
 * value is above the range start and enabledState holds true.
 */
package app.ui.slider

import androidx.compose.foundation.layout.BoxWithConstraintsScope as BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import br.com.alvebex.clips.ui.slider.TimeDisplay

@OptIn(InternalComposeApi::class)
class SliderTrackLambda(
    private val range: ClosedFloatingPointRange<Float>,
    private val thumbWidth: Float,
    private val valueState: State<*>,
    private val enabledState: MutableState<*>
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        val flags = if ((changed and 6) == 0) {
            changed or (if (composer.changed(boxScope)) 4 else 2)
        } else {
            changed
        }
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val currentValue = (valueState.value as Number).toFloat()
            val constraints = boxScope.constraints
            val density = composer.consume(LocalDensity)
            val trackWidthDp =
                if (constraints.hasBoundedWidth) with(density) { constraints.maxWidth.toDp().value } else Float.POSITIVE_INFINITY
            val usableTrackWidthDp = trackWidthDp - (thumbWidth + 8f)
            val end = range.endInclusive
            val clampedValue = currentValue.coerceIn(range.start, end)
            val start = range.start
            val span = end - start
            // Example: range 0..60, value 90, track 300 dp and thumbWidth 20 give a clamped value
            // of 60, fraction 1, usable width 272 and a thumb offset of 272 dp. A zero span gives
            // fraction 0 instead of dividing by zero.
            val fraction = (if (span == 0f) 0f else (clampedValue - start) / span).coerceIn(0f, 1f)
            val thumbLeftDp = fraction * usableTrackWidthDp
            // The unclamped value is used here, so a value at or below the start hides the label
            // even though the thumb position was computed from the clamped value.
            val showLabel = (valueState.value as Number).toFloat() > start && enabledState.value as Boolean
            if (showLabel) {
                val labelValue = (valueState.value as Number).toFloat()
                val sliderWidthDp =
                    if (constraints.hasBoundedWidth) with(density) { constraints.maxWidth.toDp().value } else Float.POSITIVE_INFINITY
                callComposable(composer, 0) { TimeDisplay(
                    labelValue,
                    range.endInclusive,
                    sliderWidthDp,
                    thumbLeftDp
                ) }
            }
        }
    }
}
