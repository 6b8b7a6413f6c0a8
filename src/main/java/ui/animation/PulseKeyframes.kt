package ui.animation

import androidx.compose.ui.unit.Dp as SearchRepository
import motion.Easings
import motion.KeyframesConfig

// Keyframes of a 400 ms animation; the value at 190 ms is supplied by the caller.
class PulseKeyframes(@JvmField val midValue: Float) : (KeyframesConfig) -> Unit {
    override fun invoke(spec: KeyframesConfig) {
        spec.durationMillis = 400
        // Only the 190 ms value varies; 26, 28 and 34 are fixed, ending at 34.
        spec.at(SearchRepository(26f), 50)
        spec.at(SearchRepository(midValue), 190)
        spec.at(SearchRepository(28f), 330)
        spec.at(SearchRepository(34f), 400).easing = Easings.STANDARD
    }
}
