package app.ui.slider

class SliderTrackLambda(
    private val range: V9.d_2,
    private val thumbWidth: Float,
    private val valueState: F0.o0_2,
    private val enabledState: F0.O_2
) : (o0.g_2, F0.g_2, Int) -> Unit {
    override fun invoke(boxScope: o0.g_2, composer: F0.g_2, changed: Int) {
        val flags = if ((changed and 6) == 0) {
            changed or (if ((composer as androidx.compose.runtime.d_2).g(boxScope)) 4 else 2)
        } else {
            changed
        }
        if ((flags and 0x13) == 18 && (composer as androidx.compose.runtime.d_2).y()) {
            (composer as androidx.compose.runtime.d_2).N()
        } else {
            val currentValue = (valueState.value as Number).toFloat()
            val constraints = boxScope.b
            val density = boxScope.a
            // Without a bounded max width the track is infinite, so the thumb position is not
            // finite.
            val trackWidthDp =
                if (J1.a_2.d(constraints)) density.N(J1.a_2.h(constraints)) else Float.POSITIVE_INFINITY
            // Uses the same 8 spacing as the thumb. For example, width 200 and thumb 20 leave 172.
            val usableTrackWidthDp = trackWidthDp - (thumbWidth + 8f)
            val end = range.b
            val clampedValue = a.a_2.p(currentValue, range.a, end)
            val start = range.a
            val span = end - start
            // A zero span gives fraction 0 instead of dividing by zero. For example, range 0..10
            // with value 5 gives 0.5.
            val fraction = a.a_2.p(if (span == 0f) 0f else (clampedValue - start) / span, 0f, 1f)
            val thumbLeftDp = fraction * usableTrackWidthDp
            // The label shows only above start and while enabledState is true. It uses the raw
            // value, not the clamped one.
            val showLabel = (valueState.value as Number).toFloat() > start && enabledState.value as Boolean
            if (showLabel) {
                val labelValue = (valueState.value as Number).toFloat()
                val sliderWidthDp =
                    if (J1.a_2.d(constraints)) density.N(J1.a_2.h(constraints)) else Float.POSITIVE_INFINITY
                TimeDisplay(
                    labelValue,
                    range.b,
                    sliderWidthDp,
                    thumbLeftDp,
                    composer,
                    0
                )
            }
        }
    }
}
