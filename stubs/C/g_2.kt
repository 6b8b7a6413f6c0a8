// Stand-in for CameraX's minified C.g_2, a use case builder: made with 2 for image capture, 3 for
// preview, or a recorder for video capture; b holds its options and b() builds the image capture,
// handed on to the served builders.
package C

import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.video.VideoCapture

class g_2 private constructor(@JvmField val b: Options) {
    constructor(kind: Int) : this(
        Options(MutableOptionsBundle.from(if (kind == 3) Preview.Builder().mutableConfig else ImageCapture.Builder().mutableConfig))
    )

    constructor(recorder: androidx.camera.video.h_2) : this(
        Options(MutableOptionsBundle.from(VideoCapture.Builder(recorder.recorder!!).mutableConfig))
    )

    /** Builds the image capture use case from the options. */
    fun b(): ImageCapture = ImageCapture.Builder.fromConfig(b.bundle).build()

    /** The options of a builder. */
    class Options(@JvmField val bundle: MutableOptionsBundle) {
        /** Sets [option] to [value]. */
        fun <T> e(option: Config.Option<T>, value: T) {
            bundle.insertOption(option, value)
        }
    }
}
