// Stand-in for the minified runnable I.CleanupTask that the shrinker merged several tasks into; kind 19 is
// Glide's ActiveResources clean-up loop: it releases each resource reference that the garbage collector
// queues, until its thread is interrupted.
package I

import app.resource.cache.ResourceReference
import app.resource.cache.ResourceTracker
import java.lang.ref.ReferenceQueue

class CleanupTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            19 -> {
                val tracker = target as ResourceTracker
                val queue = tracker.referenceQueue as ReferenceQueue<*>
                while (!Thread.currentThread().isInterrupted) {
                    try {
                        tracker.releaseResource(queue.remove() as ResourceReference)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            else -> throw IllegalStateException("Unknown task kind $kind")
        }
    }
}
