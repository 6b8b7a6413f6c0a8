// Stand-in for CameraX's minified take-picture callbacks: errorListener hears a failed capture.
package capture

import androidx.camera.core.ImageCaptureException
import androidx.core.util.Consumer

class CaptureCallbacks(@JvmField val errorListener: Consumer<ImageCaptureException>)
