// Stand-in for CameraX's minified S.j_2 (Quality's statics): d is HD (720p), j the qualities a
// selector accepts.
package S

import androidx.camera.video.Quality

object j_2 {
    @JvmField
    val d: Quality = Quality.HD

    @JvmField
    val j: Set<Quality> = setOf(Quality.LOWEST, Quality.HIGHEST, Quality.SD, Quality.HD, Quality.FHD, Quality.UHD)
}
