// Stand-in for CameraX's minified X4.c_2 (QualitySelector): builds the served selector from
// qualities in order of preference and a fallback.
package X4

import androidx.camera.video.FallbackStrategy
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector

fun c_2(qualities: List<Quality>, fallback: FallbackStrategy): QualitySelector =
    QualitySelector.fromOrderedList(qualities, fallback)
