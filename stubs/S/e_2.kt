// Stand-in for CameraX's minified S.e_2 (a FallbackStrategy rule): rule 1 higher or lower, 2 higher,
// 3 lower or higher, 4 lower than [quality], handed on to the served FallbackStrategy.
package S

import androidx.camera.video.FallbackStrategy
import androidx.camera.video.Quality

fun e_2(quality: Quality, rule: Int): FallbackStrategy = when (rule) {
    1 -> FallbackStrategy.higherQualityOrLowerThan(quality)
    2 -> FallbackStrategy.higherQualityThan(quality)
    3 -> FallbackStrategy.lowerQualityOrHigherThan(quality)
    else -> FallbackStrategy.lowerQualityThan(quality)
}
