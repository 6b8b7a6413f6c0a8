package app.compat

/**
 * Posted on the controller's looper; kind 0 hands the controller to its future, which starts the
 * connection.
 */
class ControllerConnectRunnable(
    val future: MediaControllerFuture,
    val controller: MediaController2,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> future.setController(controller)
        }
    }
}
