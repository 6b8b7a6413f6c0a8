// Stand-in for CameraX's minified capture request (ImageCapture's take-picture request): aborted
// tells whether it was aborted before its capture was submitted.
package capture

class CaptureRequest {
    @JvmField
    var aborted: Boolean = false
}
