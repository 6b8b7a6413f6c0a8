// Stands in for Compose material3's SliderDefaults under its shrunk name (o_2, instance a_3): a is
// Track, for the rebuilt lambdas that pass the composer themselves; hands on to the served Track.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
object o_2 {
    object a_3 {
        /**
         * The track of [sliderState] in [colors]; a null [drawStopIndicator] draws no stop
         * indicator, bit 5 of [defaults] leaves the ticks and bit 7 the inside corner size at the
         * served defaults (the served inside corner size is 2dp).
         */
        @JvmStatic
        fun a(
            sliderState: SliderState,
            modifier: Modifier,
            enabled: Boolean,
            colors: SliderColors,
            drawStopIndicator: (DrawScope.(Offset) -> Unit)?,
            drawTick: (DrawScope.(Offset, Color) -> Unit)?,
            thumbTrackGapSize: Int,
            trackInsideCornerSize: Float,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val body: @Composable () -> Unit = {
                val tick = if ((defaults and 32) != 0 || drawTick == null) null else drawTick
                val corner = if ((defaults and 128) != 0) 2.dp else trackInsideCornerSize.dp
                if (tick == null) {
                    SliderDefaults.Track(
                        sliderState = sliderState, modifier = modifier, enabled = enabled, colors = colors,
                        drawStopIndicator = drawStopIndicator, thumbTrackGapSize = thumbTrackGapSize.dp,
                        trackInsideCornerSize = corner
                    )
                } else {
                    SliderDefaults.Track(
                        sliderState = sliderState, modifier = modifier, enabled = enabled, colors = colors,
                        drawStopIndicator = drawStopIndicator, drawTick = tick,
                        thumbTrackGapSize = thumbTrackGapSize.dp, trackInsideCornerSize = corner
                    )
                }
            }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
