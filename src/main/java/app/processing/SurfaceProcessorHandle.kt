package app.processing

import java.util.concurrent.atomic.AtomicBoolean

/** A surface processor that runs its work on its own thread. */
interface SurfaceProcessorHandle {
    /** Set once the processor is released; it then takes no more outputs. */
    val released: AtomicBoolean

    /** Runs [task] on the processor's thread, or [onFailure] when it can no longer run it. */
    fun execute(task: Runnable, onFailure: Runnable)
}
