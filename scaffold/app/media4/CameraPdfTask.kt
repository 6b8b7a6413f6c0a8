// Build scaffolding (not shipped): stands for the first-commit app/media4/CameraPdfTask.kt while it is
// left out (its camera kinds call minified CameraX internals); PDFReaderFragment posts kind 1.
package app.media4

class CameraPdfTask(val kind: Int, val owner: Any?, val payload: Any?) : Runnable {
    override fun run() {}
}
