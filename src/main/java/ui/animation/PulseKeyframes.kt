package ui.animation

import androidx.compose.ui.unit.Dp as SearchRepository
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig as KeyframesConfig

// Keyframes of a 400 ms animation; the value at 190 ms is supplied by the caller.
class PulseKeyframes(@JvmField val midValue: Float) : (KeyframesConfig<SearchRepository>) -> Unit {
    override fun invoke(spec: KeyframesConfig<SearchRepository>) {
        spec.durationMillis = 400
        // Only the 190 ms value varies; 26, 28 and 34 are fixed, ending at 34.
        spec.apply { SearchRepository(26f) at 50 }
        spec.apply { SearchRepository(midValue) at 190 }
        spec.apply { SearchRepository(28f) at 330 }
        spec.apply { SearchRepository(34f) at 400 using FastOutSlowInEasing }
    }
}
