// Stand-in for CameraX's minified T.a_2, the served VideoCaptureConfig of a Recorder.
package T

import androidx.camera.video.Recorder
import androidx.camera.video.impl.VideoCaptureConfig

typealias a_2 = VideoCaptureConfig<Recorder>
