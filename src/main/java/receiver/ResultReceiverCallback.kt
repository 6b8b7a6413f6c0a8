package receiver

import java.util.concurrent.Executor

/**
 * Executor that platform results are delivered on; [kind] 2 runs each task at once on the calling
 * thread.
 */
class ResultReceiverCallback(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
