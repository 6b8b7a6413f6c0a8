package app.compat

/**
 * Runs [delivery] for [controller] on the session [core]'s thread.
 */
class ControllerTask(
    private val core: SessionImpl.Core,
    private val controller: ControllerRef,
    private val delivery: Runnable
) : Runnable {
    override fun run() {
        delivery.run()
    }
}
